/*
 * Runs battle-scene effects as small per-frame state machines: bouncing damage numbers, easing HP
 * bars, a shaking frame image, caster attack and skill sequences, a unit running off the field, a
 * revive, a hit shake, a sprite animation played on a unit, and a message hand-off. Static
 * factories set the type byte, copy positions from board slots or unit sprites, and add the new
 * effect to the scene's sprites or labels list; several of them return null when the slot is empty
 * or the unit has no sprite. Each update() call advances one frame, draw() renders the current
 * state, and isFinished() reports the end. An effect can be held back by setDelay, or by addChild,
 * which keeps a child inactive until its parent enters mode 2 or the scene's HUD is visible.
 */
package app.session;

import game.GameProtocol;
import game.GameView;
import game.Character;
import game.Dimens;
import game.ParseUtil;
import game.Settings;
import game.SoundManager;
import game.core.Sprite;
import app.media.image.core.BitmapCache;
import app.media.image.core.CanvasDrawer;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * 战斗特效
 *
 */
public final class BattleEffect {
	/** 同步锁 */
	private static byte[] lock = new byte[0];

	// ========================================
	// 通用方法
	// ========================================

	private BattleEffect(byte type) {
		// A new effect starts active unless addChild switches it off later; delay, step and
		// frameCount start at their field values (-1, 0 and 0).
		this.type = type;
		this.active = true;
	}

	/** 影像 */
	private Sprite sprite;
	/** 释放方 */
	private Character role;
	/** 是否准备就绪 */
	private boolean ready;
	/** 图片 */
	private BitmapCache image;
	/** 图片偏移 */
	private int charOffset;
	/** 图片最大偏移 */
	private int maxCharOffset;
	/** 对齐方式 */
	private byte alignMode;
	/** 血量变化 */
	private int[] hpInfo;
	/** 血条绘制方式 */
	private byte hpSide;
	/** 受击目标 */
	private Character hitTarget;
	/** 脚下特效目标 */
	private Character target;
	/** 朝向 */
	private boolean facingLeft;
	/** 数字显示所属单位 */
	private Character anchor = null;

	/**
	 * 画特效
	 * 
	 * @param drawer 画布
	 * @param x X坐标
	 * @param y Y坐标
	 */
	public final void draw(CanvasDrawer drawer, int x, int y) {
		if (!active)
			return;
		// Types 6 to 10 have no case here because they only move, show or hide unit sprites from
		// update(), so nothing is drawn for them.
		switch (type) {
		// 数字显示
		case 1:
			// motion[2] is the current bounce offset, which is zero or negative, so the text rises
			// above posY and then falls back to it.
			if (text != null && text.length() != 0) {
				int centerX = posX + (0 >> Dimens.scaleShift);
				int centerY = posY + (motion[2] >> Dimens.scaleShift) + (0 >> Dimens.scaleShift);
				if (textStyle < 0) {
					// 数字显示 (带底色)
					int textW = Dimens.textWidth(text, drawer.getPaint());
					int textH = 10 >> Dimens.scaleShift;
					// The box is centred on the text: half the measured width to the left plus a
					// one-pixel border, and 10 units tall above centerY.
					int textX = centerX - (textW >> 1 >> Dimens.scaleShift) - (1 >> Dimens.scaleShift);
					int textY = centerY - textH;
					drawer.setColor(0x395959);
					drawer.fillRect(textX, textY, textW + 2, 10.0F);
					drawer.setColor(0xFFFF00);
					drawer.drawText(text, textX + 1, textY, 0);
				} else {
					if (overlayImage != null) {
						// The overlay image is set only for goAway numbers and is drawn 5 pixels
						// above the text centre.
						drawer.drawCachedBitmap(overlayImage, centerX, centerY - (5), 3);
					}
					Dimens.drawStyledText(drawer, text, centerX, centerY, textStyle, 33);
					// When the number belongs to the current map's own unit or to its pet,
					// GameView receives message 1 or 2 on each frame the number is drawn.
					if (anchor == GameProtocol.currentMap2) {
						GameView.postMessageInt(1, -1);
					}
					if (GameProtocol.currentMap2 != null && anchor == GameProtocol.currentMap2.pet) {
						GameView.postMessageInt(2, -1);
					}
				}
			}
			break;

		// 血条显示
		case 2:
			// 外框
			int barX = posX - (WIDTH >> Dimens.scaleShift) / 2, barY = posY - (HEIGHT >> Dimens.scaleShift) / 2;
			// The frame is WIDTH x HEIGHT (50 x 12 before scaleShift), centred on posX/posY. The
			// background is inset by one pixel and the fill by one more, so with scaleShift 0 the
			// fill area is 46 x 8.
			int barW = WIDTH >> Dimens.scaleShift, barH = HEIGHT >> Dimens.scaleShift;
			drawer.setColor(0xF2E0E5);
			drawer.fillRect(barX, barY, barW, barH);
			// 背景
			barX += 1;
			barY += 1;
			barW -= 2;
			barH -= 2;
			drawer.setColor(0x3E012E);
			drawer.fillRect(barX, barY, barW, barH);
			// 内血
			barX += 1;
			barY += 1;
			barW -= 2;
			barH -= 2;
			// A max hp of zero would divide by zero, so in that case only the frame and the
			// background are drawn.
			if (hpInfo[2] != 0) {
				// Lengths are proportional to max hp. A non-zero hp that rounds down to 0 is
				// raised to 1 pixel so a sliver still shows. Example: 3 of 200 hp on a 46-pixel
				// fill gives 138/200 = 0, which is bumped to 1.
				int hpFrom = (hpInfo[0] * barW) / hpInfo[2] /* 血量 */;
				if (hpInfo[0] > 0 && hpFrom == 0)
					hpFrom = 1;
				int hpTarget = (hpInfo[1] * barW) / hpInfo[2];
				if (hpInfo[1] > 0 && hpTarget == 0)
					hpTarget = 1;
				drawer.setColor(0x003E60);
				drawer.fillRect(barX, barY, barW, barH);
				// The bar painted second covers the overlap, so only the longer part of the first
				// bar stays visible. Side 0 paints the goal dark and the current value bright on
				// top; side 1 does the reverse.
				if (hpSide == 0) {
					drawer.setColor(0x5C1920);
					drawer.fillRect(barX, barY, hpTarget, barH);
					drawer.setColor(0xDD292C);
					drawer.fillRect(barX, barY, hpFrom, barH);
				} else {
					drawer.setColor(0x5C1920);
					drawer.fillRect(barX, barY, hpFrom, barH);
					drawer.setColor(0xDD292C);
					drawer.fillRect(barX, barY, hpTarget, barH);
				}
			}
			break;
		// 动态文字
		case 3:
			if (image != null) {
				int bx = posX;
				int by = posY;

				// it is the number of draw passes: the image height for alignMode 0, its width for
				// 1, and 0 for any other mode, which then draws nothing.
				int it = 0;
				if (alignMode == 0) {
					it = image.getHeight();
					by -= it;
					bx -= image.getWidth() / 2;
				} else if (alignMode == 1) {
					it = image.getWidth();
					bx -= it / 2;
					by -= image.getHeight();
				}
				for (int i = 0; i < it; i++) {
					int cx, cy;
					// Even passes draw at -charOffset and odd passes at +charOffset along x (mode
					// 0) or y (mode 1). The image therefore appears doubled, and as a single still
					// image while charOffset is 0.
					if ((i & 0x1) == 0) {
						if (alignMode == 0) {
							cx = bx - charOffset;
							cy = by;
						} else {
							cx = bx;
							cy = by - charOffset;
						}
					} else {
						if (alignMode == 0) {
							cx = bx + charOffset;
							cy = by;
						} else {
							cx = bx;
							cy = by + charOffset;
						}
					}
					drawer.drawCachedBitmap(image, cx, cy, 0);
				}
			}
			break;
		case 4:
		case 5:
			// These sprites are moved by update(). They are drawn from last to first at their own
			// stored offsets.
			for (int i = sprites.size() - 1; i >= 0; i--) {
				Sprite node = (Sprite) sprites.elementAt(i);
				if (node != null) {
					node.draw(drawer, 0, 0, false);
				}
			}
			break;
		}
	}

	/**
	 * Stores a label and a path. saveText shows them only when the path is non-empty, at step 0 of
	 * an attack or skill, or as a type 10 effect.
	 */
	public final void setText(String desc, String url) {
		this.label = desc;
		this.path = url;
	}

	/** 目标 */
	private Character subject;

	/**
	 * Besides the sprite id, the thousands band of spriteId (1000, 2000, 3000, above 4000) selects
	 * the delivery used in step 3 of update(). A value of 0 or less means there is no main sprite.
	 */
	private short spriteId = -1;

	/**
	 * A second hit sprite placed on each target next to the main one; 0 or less means none.
	 */
	private short subSpriteId = -1;

	/** 附加特效列表 */
	private Vector sprites = new Vector();

	/**
	 * 创建脚下特效
	 * 
	 * @param trucePos 位置
	 */
	public static BattleEffect createSprite(BoardView scene, int trucePos) {
		// Exit effect (type 6). It goes into scene.labels, not scene.sprites. It keeps the
		// target's current sprite position so step 6 can put the unit back there after it has run
		// off screen.
		BattleEffect result = new BattleEffect((byte) 6);
		result.scene = scene;
		if (scene == null)
			result = null;
		else {
			result.target = BoardView.getUnit(trucePos);
			if (result.target == null || result.target.sprite == null)
				result = null;
			else {
				// Units in front slots run off to the left, all others to the right.
				result.facingLeft = BoardView.isFrontSlot((byte) trucePos);
				// 特效整好在脚下
				result.posX = result.target.sprite.offsetX;
				result.posY = result.target.sprite.offsetY;
				scene.labels.addElement(result);
			}
		}
		return result;
	}

	private byte[] data = new byte[0];

	/** 目标位置列表 */
	private byte[] targets;

	/** 动画种类 */
	private byte animeCode = -1;

	/** 主目标位置 */
	private byte targetPos = -1;

	/**
	 * 创建技能特效
	 * 
	 * @param truceSlot 位置
	 * @param effectTargets 目标群体
	 * @param animeCode 动画种类
	 * @param spriteId 主特效
	 * @param subSpriteId 附加特效
	 */
	public static BattleEffect createEffect(BoardView scene, int truceSlot, byte[] effectTargets, int animeCode,
			int spriteId, int subSpriteId) {

		// Attack or skill effect (type 5). Nothing is registered and null is returned when the
		// caster slot is empty or the target list is null or empty.
		BattleEffect result = new BattleEffect((byte) 5);
		result.scene = scene;

		result.role = BoardView.getUnit(truceSlot);
		if (result.role == null)
			result = null;
		else if (effectTargets == null)
			result = null;
		else if (effectTargets.length <= 0)
			result = null;
		else {
			result.targets = effectTargets;

			// finalPosition is the slot the caster dashes to in step 2. With one target it is that
			// target. With several it is the first living target found by a fixed scan, falling
			// back to the first listed target.
			byte finalPosition = result.role.position;
			if (effectTargets == null || effectTargets.length == 0) {
				// 保持施放方位置
			} else if (effectTargets.length == 1) {
				finalPosition = effectTargets[0];
			} else {
				// Slots 0-15 form a 4x4 front grid (row*4+col) and slots 16-23 a 4x2 back grid
				// (16+row*2+col). Values outside 0-23 are ignored for the choice.
				Set<Integer> positionSet = new HashSet<Integer>();
				boolean hasFront = false;
				boolean hasBack = false;
				for (int i = 0; i < effectTargets.length; i++) {
					byte p = effectTargets[i];
					if (p >= 0 && p < 24) {
						positionSet.add(Integer.valueOf(p));
						if (p < 16) {
							hasFront = true;
						} else {
							hasBack = true;
						}
					}
				}

				boolean hasBothSides = hasFront && hasBack;
				// When targets lie on both grids, the front grid is scanned only if the caster
				// stands at slot 16 or above. Otherwise the front grid is scanned whenever it
				// holds a target, and the back grid when it does not.
				boolean canAnalyze = hasBothSides ? (finalPosition >= 16) : hasFront;
				if (canAnalyze) {
					outer: {
						// The scan runs from column 3 down to 0, rows 0 to 3 inside each column. A
						// hit breaks out of the labelled block and skips the fallback. Example:
						// with targets {9, 5} both alive, columns 3 and 2 hold none, and column 1
						// reaches slot 5 (row 1) before slot 9, so 5 is chosen.
						for (int c = 3; c >= 0; c--) {
							for (int r = 0; r < 4; r++) {
								byte pos = (byte) (r * 4 + c);
								if (pos >= 0 && pos < 16) {
									if (positionSet.contains(Integer.valueOf(pos))) {
										if (BoardView.getUnit(pos) != null) {
											finalPosition = pos;
											break outer;
										}
									}
								}
							}
						}
						// 没有找到存活单位时取第一个目标
						finalPosition = effectTargets[0];
					}
				} else {
					outer: {
						// The back scan walks column 0 before column 1, rows 0 to 3 inside each.
						for (int c = 0; c < 2; c++) {
							for (int r = 0; r < 4; r++) {
								byte pos = (byte) (16 + (r * 2 + c));
								if (pos >= 16 && pos < 24) {

									if (positionSet.contains(Integer.valueOf(pos))) {
										if (BoardView.getUnit(pos) != null) {
											finalPosition = pos;
											break outer;
										}
									}
								}
							}
						}
						// 没有找到存活单位时取第一个目标
						finalPosition = effectTargets[0];
					}
				}
			}

			result.targetPos = finalPosition;

			result.animeCode = (byte) animeCode;

			// Ids are cut to 16 bits, so an id above 32767 becomes negative and then counts as no
			// sprite in hasMainSprite and hasSubSprite.
			result.spriteId = (short) (0xFFFF & spriteId);
			result.subSpriteId = (short) (0xFFFF & subSpriteId);
			// posX/posY keep the caster's home slot coordinate, which step 5 walks a dashing
			// caster back to. The caster's sprite is snapped there now.
			result.posX = scene.slotCoord(truceSlot, 0);
			result.posY = scene.slotCoord(truceSlot, 1);

			if (result.role.sprite != null) {
				result.role.sprite.setOffset(result.posX, result.posY);
				// ready records whether the caster's sprite is opaque at creation. For codes 20
				// and 31, only a ready caster dashes to the target; the others strike in place.
				result.ready = result.role.sprite.isOpaque();
			}

			scene.labels.addElement(result);
		}
		return result;
	}

	/**
	 * 创建攻击时闪烁效果
	 * 
	 * @param subject 目标
	 */
	public static BattleEffect createRoleFlash(BoardView scene, Character subject, int param2) {
		// Shake effect (type 8). The unit's position at creation is the rest point. Six counts
		// give five shaken frames; see update().
		if (subject.sprite == null) {
			return null;
		}
		BattleEffect result = new BattleEffect((byte) 8);
		result.scene = scene;
		result.subject = subject;
		result.posX = subject.sprite.offsetX;
		result.posY = subject.sprite.offsetY;

		result.stepCount = 6;
		scene.sprites.addElement(result);

		return result;
	}

	/** 血条高度 */
	private static final int HEIGHT = 12;

	/** 血条宽度 */
	private static final int WIDTH = 50;

	/**
	 * 创建血条
	 * 
	 * @param subject 目标
	 * @param startHp 初始血量
	 * @param targetHp 结束血量
	 * @param maxHp 总血量
	 * @param side 绘制方式
	 */
	public static BattleEffect createHpBar(BoardView scene, Character subject, int startHp, int targetHp, int maxHp,
			byte side) {
		// Without a subject sprite the bar is centred at 0,0. The subject is still stored so
		// update() can apply the hp change to it.
		int centerX = 0, centerY = 0;
		if (subject != null && subject.sprite != null) {
			centerX = subject.sprite.offsetX;
			centerY = subject.sprite.offsetY;
		}
		BattleEffect result = new BattleEffect((byte) 2);
		result.scene = scene;
		result.posX = centerX;
		result.posY = centerY;
		result.hpSide = side;
		result.hpInfo = new int[4];
		result.hpInfo[0] = startHp;
		result.hpInfo[1] = targetHp;
		result.hpInfo[2] = maxHp;
		// hpInfo holds the shown value, the goal, the max and the total change. The change is
		// added once to the unit's displayed hp, while the bar itself eases from start to goal.
		result.hpInfo[3] = targetHp - startHp;

		result.hitTarget = subject;
		scene.sprites.addElement(result);

		return result;
	}

	private boolean paused = false;

	/** 活动范围 */
	private int[] motion;

	/**
	 * Plays an animation on a unit's own sprite (type 9) and records the unit as owner. This lets
	 * finishAnime hide the unit and step 6 restore its position. Returns null for a null unit or a
	 * unit without a sprite.
	 */
	public static BattleEffect createAt(BoardView scene, Character subject, int index, int animeEndId, int animeLevel,
			int animeOffset, boolean useAnime) {
		BattleEffect result;
		if (subject == null) {
			result = null;
		} else {
			result = createAnimeSprite(scene, subject.sprite, index, animeEndId, animeLevel, animeOffset, useAnime);
			if (result != null) {
				result.owner = subject;
			}
		}
		return result;
	}

	/**
	 * Same as createAt with no horizontal animation offset.
	 */
	public static BattleEffect createAtDefault(BoardView scene, Character unit, int index, int animeEndId,
			int animeLevel, boolean useAnime) {
		return createAt(scene, unit, index, animeEndId, animeLevel, 0, useAnime);
	}

	/**
	 * Wraps an existing sprite rather than loading one. animeLevel is the loop count passed to
	 * resetTo, and animeEndId is the pose set afterwards, where -99 keeps the last pose. An
	 * animeLevel of 0 or less ends the effect on its first update.
	 */
	private static BattleEffect createAnimeSprite(BoardView scene, Sprite src, int animeId, int animeEndId,
			int animeLevel, int animeOffset, boolean useAnime) {
		if (src == null)
			return null;
		BattleEffect result = new BattleEffect((byte) 9);
		result.scene = scene;

		result.sprite = src;

		result.animeId = (byte) animeId;
		result.animeEndId = (byte) animeEndId;

		result.animeLevel = (byte) animeLevel;
		result.animeOffset = animeOffset;

		result.useAnime = useAnime;

		result.posX = src.offsetX;
		result.posY = src.offsetY;

		scene.sprites.addElement(result);

		return result;
	}

	/**
	 * 更新状态
	 * 
	 * @param value 状态值
	 */
	private void setMode(byte value) {
		// Only mode 2 has an effect: it activates every child added by addChild. update() resets
		// the mode to 0 on every running frame, but children stay active once switched on.
		mode = value;
		if (mode == 2 && children != null) {
			for (int i = 0; i < children.size(); i++) {
				((BattleEffect) children.elementAt(i)).active = true;
			}
		}
	}

	/**
	 * Loads hit sprite hitEffectId from pack 15 and attaches it to the target's effects list. With
	 * no scene or an id of -1 this does nothing.
	 */
	public static void playAnime(BoardView scene, int hitEffectId, int kind, Character target) {
		if (scene != null && hitEffectId != -1) {
			// The same static lock guards the hit-sprite loading in step 3 of update().
			synchronized (lock) {
				initUnitSprite(scene, (Sprite.load(Sprite.pack(15, hitEffectId), true)), 1, target);
			}
		}
	}

	/**
	 * Turns a freshly loaded sprite into a one-shot effect at the unit's current position and adds
	 * it to the unit's effects list, creating the list on first use. Units outside the front slots
	 * get a mirrored sprite. Any null argument returns without change.
	 */
	private static void initUnitSprite(BoardView boardView, Sprite sprite, int sabCode, Character roleUnit) {
		if (boardView == null || roleUnit == null || roleUnit.sprite == null || sprite == null) {
			return;
		}
		Vector effSprites = roleUnit.effects;
		if (effSprites == null) {
			effSprites = new Vector();
			roleUnit.effects = effSprites;
		}
		sprite.setAnimated(true);
		sprite.markReady(true);
		sprite.setLoops(1);
		sprite.setOffset(roleUnit.sprite.offsetX, roleUnit.sprite.offsetY);
		if (!BoardView.isFrontSlot(roleUnit.position)) {
			// mirrored
			sprite.setMirrored(true);
		}
		effSprites.addElement(sprite);
	}

	/**
	 * 攻击特效是否播放完毕
	 * 
	 * @param sprite 特效
	 * @return 是否播放完毕
	 */
	public static boolean isSpriteDone(Sprite sprite) {
		// A missing sprite or missing animation data counts as finished. If byte 1 of the
		// animation data is non-negative, reaching that frame count also counts as finished. In
		// every case, loops at 0 or below count as finished.
		if (sprite == null)
			return true;

		byte[] spData = sprite.getAnimData();
		if (spData == null) {
			return true;
		}
		byte shape = spData[1];
		if (shape >= 0) {
			if (sprite.getFrameCount() == shape) {
				return true;
			} else if (sprite.getLoops() <= 0) {
				return true;
			}
		} else if (sprite.getLoops() <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 创建复活特效
	 * 
	 * @param index 位置
	 */
	public static BattleEffect createRevive(BoardView scene, int index) {
		// Revive (type 7). On its first active update it makes the unit visible and ends. Returns
		// null for an empty slot.
		BattleEffect result = new BattleEffect((byte) 7);
		result.scene = scene;
		Character subject = BoardView.getUnit(index);
		if (subject == null)
			result = null;
		else {
			result.owner = subject;
			scene.sprites.addElement(result);
		}
		return result;
	}

	/** 目标 */
	private Character owner;

	private byte animeId;
	private byte animeEndId;

	private byte animeLevel;
	private int animeOffset;
	private boolean useAnime = false;
	private byte[] animeState;

	private String label = "";

	private void saveText() {
		if (path != null && !"".equals(path)) {
			scene.showMessage(label, path);
		}
	}

	/**
	 * Only positive ids count as present.
	 */
	private boolean hasMainSprite() {
		return spriteId > 0;
	}

	private boolean hasSubSprite() {
		return subSpriteId > 0;
	}

	/**
	 * 具体行为
	 */
	public final void update() {
		// An inactive effect becomes active on any frame where the scene's HUD is visible, or when
		// its parent enters mode 2. The frame that activates it does no other work.
		if (!active) {
			if (scene != null) {
				if (scene.hudVisible) {
					active = true;
				}
			}
			return;
		}
		// delay starts at -1, so without setDelay the effect runs from its first frame. After
		// setDelay(n), the first n updates only count down.
		if (delay > 0) {
			delay--;
			return;
		} else {
			setMode((byte) 0);
		}

		// frameCount rises before the switch, so the first frame after a step resets it to 0 sees
		// 1.
		frameCount++;

		switch (type) {
		// 数字显示
		case 1:
			// 0下落弹跳
			// 1计数后结束
			switch (step) {
			// The number bounces. motion[1] is the vertical speed (negative means upward) and
			// grows by 1 each frame. On reaching the baseline the speed reverses at half size,
			// truncated, and the number rests once that speed is 0. Example from -3: offsets -3,
			// -5, -6, -6, -5, -3, then 0 with speed -1, then -1, -1, and 0 with speed 0. It
			// settles on frame 10 and then waits stepLimit (8) frames.
			case 0: {
				posX += motion[0];
				motion[2] += motion[1];
				if (motion[2] >= 0) {
					motion[2] = 0;
					// 向上弹起
					motion[1] = (short) (-(motion[1]) / 2);
					if (motion[1] == 0) {
						step = 1;
						frameCount = 0;
					}
				} else {
					// 下落加速
					motion[1]++;
				}
				break;
			}
			// 计数
			case 1: {
				if (frameCount >= stepLimit) {
					finished = true;
				}
				break;
			}
			}
			break;
		// 血条显示
		case 2:
			switch (step) {
			case 0: {
				// The hp change is pushed to the unit's displayed hp only on the first frame,
				// clamped to 0..displayHpExp. hitTarget is then cleared so the change is never
				// applied twice.
				if (hitTarget != null) {
					hitTarget.displayHp += hpInfo[3];
					if (hitTarget.displayHp >= hitTarget.displayHpExp) {
						hitTarget.displayHp = hitTarget.displayHpExp;
					}
					if (hitTarget.displayHp < 0) {
						hitTarget.displayHp = 0;
					}
					hitTarget = null;
				}
				// The shown value eases toward the goal. Once it arrives, the bar holds for
				// stepLimit frames before finishing.
				hpInfo[0] = ParseUtil.smoothValue(hpInfo[0], hpInfo[1], false);
				if (hpInfo[0] == hpInfo[1]) {
					step = 1;
					frameCount = 0;
				}
				break;
			}
			case 1: {
				if (frameCount >= stepLimit) {
					finished = true;
				}
			}
			}
			break;
		// 动态文字
		case 3:
			// Shake schedule by frame: frames 1-2 at full amplitude, 3-4 at 4, 5-10 still, 11-12
			// at 4, 13-14 at full, and the effect finishes on frame 15.
			if (frameCount <= 2) {
				charOffset = maxCharOffset;
			} else if (frameCount <= 4) {
				charOffset = 4;
			} else if (frameCount <= 10) {
				charOffset = 0;
			} else if (frameCount <= 12) {
				charOffset = 4;
			} else if (frameCount <= 14) {
				charOffset = maxCharOffset;
			} else {
				finished = true;
			}
			break;
		case 4:
		case 5:
			// Without a caster, the step is parked at 6 and only the sprite ticking below runs. A
			// caster without a sprite ends the effect.
			if (role == null)
				step = 6;
			else if (role.sprite == null) {
				finished = true;
				step = 6;
			} else {
				switch (step) {
				// 开始动作
				case 0:
					saveText();
				
					// Opening pose by code: 20 and 31 use pose 5, 4 uses 9, 30 uses 15, and all
					// others use 13. Codes 31 and 32 also put a shaking frame (image 6) on the
					// caster.
					if ((animeCode == 20) || (animeCode == 31)) {
						role.sprite.resetTo(5, 1);
						if (animeCode == 31) {
							createFrames(scene, 6, role, (byte) 1);
						}
					}else {
						if (animeCode == 4) {
							role.sprite.resetTo(9, 1);
						} else if (animeCode == 30) {
							role.sprite.resetTo(15, 1);
						} else {
							role.sprite.resetTo(13, 1);
						}
						if (animeCode == 32) {
							createFrames(scene, 6, role, (byte) 1);
						}
					}
					setMode((byte) 1);
					step = 1;

					break;
				case 1:
					if (isSpriteDone(role.sprite)) {
						// Codes 20 and 31 dash (pose 6, step 2) only when the caster was ready at
						// creation; otherwise they strike in place with pose 7 and sound 11. All
						// other codes go straight to step 3 with sound 12.
						if (animeCode == 20 || animeCode == 31) {

							if (ready) {
								role.sprite.resetTo(6, 1);
								step = 2;
								frameCount = 0;
							} else {
								role.sprite.resetTo(7, 1);
								SoundManager.playEffect(11, 0);
								step = 3;
							}
						} else {
							SoundManager.playEffect(12, 0);
							step = 3;
						}
					}
					break;
				// 移动到目标位置
				case 2: {
					// During the dash the caster's sprite is persistent and the target's is not;
					// step 6 clears the caster's flag again.
					role.sprite.setPersistent(true);
					Character target = BoardView.getUnit(targetPos);
					if (target != null && target.sprite != null) {
						target.sprite.setPersistent(false);
					}

					int tx = scene.slotCoord(targetPos, 0);
					int ty = scene.slotCoord(targetPos, 1);

					// The goal stops 10 + BoardView.spacing short on the side the caster comes
					// from, so the two sprites do not overlap.
					if (role.sprite.offsetX > tx) {
						tx += 10 + BoardView.spacing;
					} else if (role.sprite.offsetX < tx) {
						tx -= 10 + BoardView.spacing;
					}

					role.sprite.offsetX = (short) ParseUtil.smoothValue(role.sprite.offsetX, tx, true);

					role.sprite.offsetY = (short) ParseUtil.smoothValue(role.sprite.offsetY, ty, true);

					// After 7 frames the sprite is snapped to the goal. Arriving starts pose 7,
					// plays sound 10 for the dashing codes, and moves to step 3.
					if (frameCount > 7) {
						role.sprite.offsetX = (short) tx;
						role.sprite.offsetY = (short) ty;
					}
					if (role.sprite.offsetX == tx && role.sprite.offsetY == ty) {
						role.sprite.resetTo(7, 1);
						if (animeCode == 20 || animeCode == 31) {
							SoundManager.playEffect(10, 0);
						}
						step = 3;
					}
					break;
				}
				case 3:
					if (isSpriteDone(role.sprite)) {

						// After the strike pose, the band of spriteId picks the delivery. Above
						// 4000 there is no sprite and the caster goes straight to step 5. From
						// 3001 to 4000, one projectile per target flies out (step 10). From 2001
						// to 3000, a wave sweeps across (step 8). From 1001 to 2000, sprites rain
						// down (step 9). Otherwise hit sprites go on each target (step 4). The
						// band is subtracted, so 2105 becomes 105.
						if (spriteId > 5000) {
							step = 5;

						} else if (spriteId > 4000) {
							step = 5;

						} else if (spriteId > 3000) {

							spriteId -= 3000;
							facingLeft = BoardView.isFrontSlot(role.position);
							// When Settings.battleSkillEffect is not 0, no sprites are made, so
							// steps 8 and 10 find an empty list and move on to step 4 at once.
							if (Settings.battleSkillEffect == 0) {
								for (int i = 0; i < targets.length; i++) {
									Sprite ss = (Sprite.load(Sprite.pack(15, spriteId), true));
									if (ss != null) {
										ss.setLoops(1);
										ss.markReady(true);
										if (facingLeft) {
											ss.setMirrored(true);
										}

										ss.setOffset(scene.slotCoord(role.position, 0),
												scene.slotCoord(role.position, 1));
										sprites.addElement(ss);
									}
								}
							}
							step = 10;
						} else if (spriteId > 2000) {
							spriteId -= 2000;
							facingLeft = BoardView.isFrontSlot(role.position);
							if (Settings.battleSkillEffect == 0) {
								for (int i = 0; i < 5; i++) {
									Sprite ss = (Sprite.load(Sprite.pack(15, spriteId), true));
									if (ss != null) {
										ss.resetTo(4, -1);
										// The five sprites start on slots 0, 2, 4, 6, 8 when
										// facing left and on 11, 13, 15, 17, 19 otherwise, each
										// jittered horizontally by -20..20 pixels.
										int slot = i * 2;
										if (facingLeft) {
											ss.setMirrored(true);
										} else {
											slot += 11;
										}
										ss.setOffset(scene.slotCoord(slot, 0) + ParseUtil.randomInRange(-20, 20),
												scene.slotCoord(slot, 1));
										sprites.addElement(ss);
									}
								}
							}
							// The wave starts at speed 1 (stepLimit), and stepCount 0 means it has
							// not hit yet.
							step = 8;
							stepLimit = 1;
							stepCount = 0;
						} else if (spriteId > 1000) {
							spriteId -= 1000;
							step = 9;
						} else {
							// With neither sprite present, mode 2 is entered now, so children
							// start without waiting.
							if (!hasMainSprite() && !hasSubSprite()) {
								setMode((byte) 2);
							}

							// Empty target slots are skipped. Only the first listed target's
							// sprite (the main one, else the sub one) is kept in sprite, and steps
							// 4 and 6 wait on it.
							Character[] truces = new Character[targets.length];
							for (int i = 0; i < targets.length; i++) {
								Character truce = BoardView.getUnit(targets[i]);
								if (truce != null) {
									truces[i] = truce;
								}
							}
							for (int i = 0; i < truces.length; i++) {
								Character truce = truces[i];
								if (truce == null) {
									continue;
								}
								if (hasMainSprite()) {
									Sprite ss = null;
									if (Settings.battleSkillEffect == 0) {

										int hitEffectId = Sprite.pack(15, spriteId);
										synchronized (lock) {
											ss = (Sprite.load(hitEffectId, true));
											initUnitSprite(scene, ss, 1, truce);

										}
									}
									if (i == 0) {
										sprite = ss;
									}
								}
								if (hasSubSprite()) {
									Sprite ss;
									if (Settings.battleSkillEffect == 0) {
										ss = (Sprite.load(Sprite.pack(15, subSpriteId), true));
										initUnitSprite(scene, ss, 1, truce);
									} else {
										ss = null;
									}
									if (i == 0 && sprite == null) {
										sprite = ss;
									}
								}

							}

							step = 4;
						}
					}
					break;
				// 等待特效播放完毕
				case 4:
					// Step 4 ends when the tracked hit sprite is done, or at once for codes 20 and
					// 31, but never while the caster's own animation still has loops left. Once
					// the caster's loops run out, it takes pose 8 (codes 20 and 31) or idle pose
					// 4. Ending enters mode 2, which activates children.
					boolean sprDone = isSpriteDone(sprite);
					if (animeCode == 20 || animeCode == 31) {
						sprDone = true;
					}
					if (role.sprite.getAnimData() != null && role.sprite.getLoops() > 0) {
						sprDone = false;
					} else if (animeCode == 20 || animeCode == 31) {
						role.sprite.resetTo(8, 1);
					} else {
						role.sprite.resetTo(4, -1);
					}

					if (sprDone) {
						frameCount = 0;
						setMode((byte) 2);
						step = 5;
					}
					break;
				// 返回原位
				case 5:
					// Dashing casters ease back to the home coordinate in posX/posY and are
					// snapped there after 7 frames; all others just switch to the idle pose.
					if (animeCode == 20 || animeCode == 31) {
						int tx = posX, ty = posY;
						role.sprite.offsetX = (short) ParseUtil.smoothValue(role.sprite.offsetX, tx, true);
						role.sprite.offsetY = (short) ParseUtil.smoothValue(role.sprite.offsetY, ty, true);
						if (frameCount > 7) {
							role.sprite.offsetX = (short) tx;
							role.sprite.offsetY = (short) ty;
						}
						if (role.sprite.offsetX == tx && role.sprite.offsetY == ty) {
							role.sprite.resetTo(4, -1);
							step = 6;
							frameCount = 0;
						}
					} else {
						role.sprite.resetTo(4, -1);
						step = 6;
						frameCount = 0;
					}
					break;
				// 结束
				case 6:
					role.sprite.setPersistent(false);
					// The effect ends no earlier than 6 frames into step 6, and only once the
					// tracked hit sprite, if any, has stopped animating.
					if (frameCount >= 6) {
						if (sprite == null || !sprite.isAnimated()) {
							finished = true;
						}
					}
					break;
				case 8:
					// stepCount 0 means the wave is still moving toward its hit line. After the
					// hit, stepCount counts from 1 to 10 while the wave pauses, then the wave
					// moves again. Each moving frame adds 1 to the speed, giving 2, 3, 4... pixels
					// per frame: rightward toward scene.width when facing left, otherwise leftward
					// toward 0.
					if (stepCount != 0 && stepCount != 10) {
						stepCount++;
						if (stepCount >= 10) {
							stepCount = 10;
						}
						break;
					} else {
						stepLimit++;

						int hit = 0, nx = -stepLimit, tx;
						if (facingLeft) {
							tx = scene.width;
							nx = -nx;
						} else {
							tx = 0;
						}

						for (int i = sprites.size() - 1; i >= 0; i--) {
							Sprite node = (Sprite) sprites.elementAt(i);
							if (node != null) {
								node.offsetX += nx;

								if (facingLeft) {
									// The hit line is slot 11's x minus spacing when moving right,
									// and slot 1's x when moving left. It is checked only while
									// stepCount is 0, so the hit fires once.
									if (stepCount == 0 && node.offsetX >= scene.slotCoord(11, 0) - BoardView.spacing) {
										hit = 1;
									}
									if (node.offsetX >= tx) {
										node.setLoops(-1);
										sprites.removeElement(node);
									}
								} else {
									if (stepCount == 0 && node.offsetX <= scene.slotCoord(1, 0)) {
										hit = 1;
									}
									if (node.offsetX <= tx) {
										node.setLoops(-1);
										sprites.removeElement(node);
									}
								}
							}
						}

						// 执行受击特效
						if (hit == 1) {
							// On the hit the speed restarts at 1, and each remaining sprite plays
							// animation 7 once (end pose 4) as a new type 9 effect.
							stepLimit = 1;
							for (int i = sprites.size() - 1; i >= 0; i--) {
								Sprite node = (Sprite) sprites.elementAt(i);
								if (node != null) {
									createAnimeSprite(scene, node, 7, 4, 1, 0, true);
								}
							}
							stepCount = 1;
						}

					}
					// Sprites that pass the edge are dropped; once none remain, step 4 follows.
					if (sprites.size() <= 0)
						step = 4;
					break;
				case 9:
					// Rain lasts 14 frames (stepCount 1 to 14), each adding two one-shot sprites
					// at random points: x from 10 to width-20 and y from 40 to height. Step 4
					// follows, and the sprites expire through the ticking below.
					stepCount++;
					if (stepCount < 15) {
						if (Settings.battleSkillEffect == 0) {
							for (int i = 0; i < 2; i++) {
								Sprite ss = (Sprite.load(Sprite.pack(15, spriteId), true));
								if (ss != null) {
									ss.setLoops(1);
									ss.markReady(true);
									if (BoardView.isFrontSlot(role.position)) {
										ss.setMirrored(true);
									}

									ss.setOffset(ParseUtil.randomInRange(10, (scene.width - 20)),
											ParseUtil.randomInRange(40, scene.height));
									sprites.addElement(ss);
								}
							}
						}
						break;
					} else {
						step = 4;
						break;
					}
				case 10:
					// Projectile i eases toward slot targets[i]; sprites beyond the target count
					// stay in place. The step ends only when every sprite has stopped animating
					// and been removed below.
					for (int i = 0; i < sprites.size(); i++) {
						Sprite node = (Sprite) sprites.elementAt(i);
						if (node != null && i < targets.length) {
							byte pos = (byte) targets[i];

							int px = scene.slotCoord(pos, 0);
							int py = scene.slotCoord(pos, 1);

							node.offsetX = (short) ParseUtil.smoothValue(node.offsetX, px, true);
							node.offsetY = (short) ParseUtil.smoothValue(node.offsetY, py, true);

						}
					}

					if (sprites.size() <= 0)
						step = 4;

					break;
				}
			}
			// The loop runs backwards so that removing an element does not skip the next one.
			for (int i = sprites.size() - 1; i >= 0; i--) {
				Sprite node = (Sprite) sprites.elementAt(i);
				if (node != null) {
					node.tick();
					if (!node.isAnimated()) {
						sprites.removeElement(node);
					}
				}
			}
			break;

		case 6:
			// Step 0 shows the unit with a shaking frame (image 5). Step 1 waits 4 frames, then
			// the unit runs off in pose 8.
			if (target.sprite != null) {
				switch (step) {
				// 复位
				case 0:
					target.sprite.setVisible(true);
					createFrames(scene, 5, target, (byte) 0);
					stepCount = 0;
					step = 1;
					break;
				// 等待
				case 1:
					stepCount++;
					if (stepCount >= 4) {
						target.sprite.resetTo(8, 1);
						step = 2;
						// frameCount becomes the run speed. It is set to 2 here, rises by 1 at the
						// start of each frame and doubles after each move, so the unit moves 3, 7,
						// 15, 31... pixels until it is 50 pixels past the screen edge.
						frameCount = 2;
					}
					break;
				// 移动出场
				case 2:
					if (facingLeft) {
						target.sprite.offsetX -= frameCount;
						if (target.sprite.offsetX <= (-(50))) {
							step = 6;
						}
					} else {
						target.sprite.offsetX += frameCount;
						if (target.sprite.offsetX >= (Dimens.screenWidth + (50))) {
							step = 6;
						}
					}
					frameCount *= 2;
					break;
				// The unit is hidden and put back at its original position in the idle pose.
				case 6:
					target.sprite.setVisible(false);
					target.sprite.offsetX = (short) posX;
					target.sprite.offsetY = (short) posY;
					target.sprite.resetTo(4, -1);
					target.sprite.setPersistent(false);
					finished = true;
					break;
				}
			}
			break;
		// 复位
		case 7:
			owner.sprite.setVisible(true);
			finished = true;
			break;

		// 攻击时闪烁效果
		case 8:
			int ox = 0;
			int oy = 0;

			// stepCount counts down from 6. While it is above 0, the sprite sits 2 pixels left on
			// even counts and 2 right on odd ones, with random -1..1 vertical jitter. At 0 it
			// returns to posX/posY and the effect ends: 5 right, 4 left, 3 right, 2 left, 1 right,
			// then rest.
			if ((--stepCount) > 0) {
				ox = (stepCount & 0x1) == 0 ? -2 : 2;
				oy = ParseUtil.randomInRange(-1, 1);
			}
			subject.sprite.offsetX = (short) (posX + ox);
			subject.sprite.offsetY = (short) (posY + oy);
			if (stepCount <= 0) {
				finished = true;
			}
			break;
		// 动画
		case 9:
			if (animeLevel > 0) {
				switch (step) {
				case 0:
					if (animeId == 12 || animeId == 11) {
						SoundManager.playEffect(14, 0);
					}
					sprite.resetTo(animeId, animeLevel);
					// The animation data reference is kept so step 1 can tell that the sprite was
					// reset to another animation. That case, or losing the data, ends the effect
					// early.
					animeState = sprite.getAnimData();
					sprite.setOffset(posX + animeOffset, posY);
					step = 1;
					break;
				case 1:
					byte[] animData = (sprite.getAnimData());
					if (animData != animeState) {
						finishAnime();
						step = 6;
						break;
					}

					if (animData == null) {
						// 如果中断了
						finishAnime();
						step = 6;
						break;
					}
					// The normal end comes when the loops are used up. The sprite then takes the
					// end pose unless animeEndId is -99.
					if (sprite.getLoops() <= 0) {
						if (animeEndId != -99) {

							sprite.resetTo(animeEndId, -1);
						}

						finishAnime();
						step = 6;

					}
					break;
				case 6:
					// Moving the owner back to posX/posY removes any animeOffset applied in step
					// 0.
					if (owner != null) {
						owner.sprite.setOffset(posX, posY);
					}
					finished = true;
					break;
				}

			} else {
				finished = true;
			}
			break;
		case 10:
			saveText();
			finished = true;
			break;
		}
	}

	/**
	 * Acts only on a visible owner and only when useAnime is set. It hides the owner's sprite and
	 * adds a one-shot sprite (pack 1, id 1, pose 1) at the same spot to the owner's effects.
	 */
	private void finishAnime() {
		if (owner != null && owner.sprite.isVisible()) {
			if (useAnime) {
				// 隐藏战场影像
				owner.sprite.setVisible(false);
				Sprite ss = (Sprite.load((Sprite.pack(1, 1)), true));
				if (ss != null) {
					ss.resetTo(1, 1);
					ss.markReady(true);
					ss.setOffset(owner.sprite.offsetX, owner.sprite.offsetY);
					owner.effects.addElement(ss);
				}
			}
		}
	}

	/** 子对象 */
	private Vector children = null;

	/**
	 * Message effect (type 10) labelled with the name of the unit in the given slot; returns null
	 * for an empty slot.
	 */
	public static BattleEffect createText(BoardView scene, int standPos, String url) {
		BattleEffect result = new BattleEffect((byte) 10);
		result.scene = scene;

		Character truce = BoardView.getUnit(standPos);
		if (truce == null)
			result = null;
		else {
			result.label = truce.name;
			result.path = url;
			scene.sprites.addElement(result);
		}
		return result;
	}

	/**
	 * 创建动态文字特效 charOffset - 偏移位置 maxCharOffset - 振幅 alignMode - 对齐方式 |0/最左|1/脚下|
	 * 
	 * @param truceSlot 目标
	 * @param maxCharOffset 图片序号
	 * @param alignMode 对齐方式
	 * @return 特效
	 */
	public static BattleEffect createFrames(BoardView scene, int maxCharOffset, Character truceSlot, byte alignMode) {
		// The position is the unit's sprite offset, raised by BoardView.gap less 6; without a
		// sprite it stays at 0,0.
		int bx = 0, by = 0;
		if (truceSlot != null && truceSlot.sprite != null) {
			bx = truceSlot.sprite.offsetX;
			by = truceSlot.sprite.offsetY - BoardView.gap + 6;
		}
		BitmapCache image = null;
		if (Dimens.frameBitmaps != null) {
			if (maxCharOffset >= 0 && maxCharOffset < Dimens.frameBitmaps.length) {
				image = Dimens.frameBitmaps[maxCharOffset];
			}
		}

		BattleEffect result = new BattleEffect((byte) 3);
		result.scene = scene;
		result.posX = bx;
		result.posY = by;
		result.alignMode = alignMode;
		// maxCharOffset is first the image index and then the amplitude. With an image, it becomes
		// a third of the image's width (alignMode 0) or half its height, so a 60-pixel-wide image
		// shakes by 20. Without an image, the index itself is kept.
		if (image == null) {
			result.maxCharOffset = maxCharOffset;
		} else {
			if (alignMode == 0) {
				result.maxCharOffset = image.getWidth() / 3;
			} else {
				result.maxCharOffset = image.getHeight() / 2;
			}
		}
		result.image = image;
		result.charOffset = 0;
		scene.sprites.addElement(result);
		return result;
	}

	/**
	 * 创建数字显示效果
	 * 
	 * @param value 数字
	 * @param targetPos 目标位置
	 * @param mode 显示模式
	 * @param goAway 是否附带叠影
	 * @return 特效
	 */
	public static BattleEffect createNumber(BoardView scene, int value, int targetPos, int mode, boolean goAway) {
		if (scene == null)
			return null;
		// 目标
		Character target = BoardView.getUnit(targetPos);
		if (target == null)
			return null;
		if (target.sprite == null)
			return null;
		short bx = -1;
		int by = -1;

		// The number starts above the slot coordinate by the height of the HP bar.
		bx = (short) scene.slotCoord(targetPos, 0);
		by = scene.slotCoord(targetPos, 1);

		by -= (Dimens.getBarHeight());

		// Drift is -1 per frame for front slots and +1 otherwise. goAway numbers and positive
		// values in modes 0 and 1 have no drift.
		byte cell = BoardView.isFrontSlot((byte) targetPos) ? (byte) -1 : (byte) 1;

		// 行为
		byte majorAction;
		// goAway numbers start with an upward speed of 2 and others with 3. setMotionVelocity can
		// replace this before the first update.
		if (goAway) {
			cell = 0;
			majorAction = -2;
		} else {
			majorAction = -3;
		}

		// Mode 0 uses style 1, or style 2 for positive values; other modes use style 0; goAway
		// forces style 3. Example: mode 0, value 120, back slot, no goAway gives drift 0, speed -3
		// and style 2.
		int mat = 0;
		if (mode == 0) {
			mat = 1;

			if (value > 0) {
				mat = 2;
				cell = 0;
			}
		}

		else if (mode == 1) {
			if (value > 0) {
				cell = 0;
				mat = 0;
			}

		}
		if (goAway) {
			mat = 3;
		}

		String text = "" + value;

		BattleEffect result = new BattleEffect((byte) 1);
		result.scene = scene;
		result.posX = bx;
		result.posY = by;
		result.textStyle = mat;
		result.text = text;
		result.anchor = target;
		result.motion = new int[3];
		result.motion[0] = cell;
		result.motion[1] = majorAction;

		if (goAway) {
			result.overlayImage = Dimens.overlayImage;
		}
		if (scene != null) {

			scene.sprites.addElement(result);
		}
		return result;
	}

	/**
	 * Mode is 0 on each running frame, 1 once an attack starts and 2 when its hits are done; only
	 * the switch to 2 has an effect.
	 */
	private byte mode = 0;

	/** 延迟帧数, 为0时动画才继续 */
	private int delay = -1;

	/**
	 * 设置延迟
	 * 
	 * @param delay 延迟帧数
	 */
	public final void setDelay(int delay) {
		this.delay = delay;
	}

	/**
	 * 增加一个关联对象, 本特效进入状态2时才激活
	 * 
	 * @param sprite 关联特效
	 */
	public final void addChild(BattleEffect sprite) {
		if (sprite == null)
			return;

		if (children == null) {
			children = new Vector();
		}

		// The child stays off until this effect enters mode 2, or until update() sees the scene's
		// HUD visible.
		sprite.active = false;
		children.addElement(sprite);
	}

	/**
	 * 是否已结束
	 * 
	 * @return 是否结束
	 */
	public final boolean isFinished() {
		return finished;
	}

	/**
	 * 设置数字下落速度
	 * 
	 * @param speed 速度
	 */
	public final void setMotionVelocity(int speed) {
		// Only number effects have motion, so for any other type this does nothing.
		if (motion != null) {
			motion[1] = speed;
		}
	}

	@Override
	public final String toString() {
		// Builds a debug line: a label for each known type or the raw number otherwise, then step,
		// animation code, sprite id, chosen slot, target list and identity.
		StringBuffer buffer = new StringBuffer();
		buffer.append("type=");
		switch (type) {
		case 1:
			buffer.append("1_\u6570\u5b57\u663e\u793a");
			break;
		case 2:
			buffer.append("2_\u8840\u6761\u663e\u793a");
			break;
		case 3:
			buffer.append("3_\u6587\u5b57\u6548\u679c");
			break;
		case 4:
			buffer.append("4_\u653b\u51fb");
			break;
		case 5:
			buffer.append("5_\u6280\u80fd");
			break;
		case 7:
			buffer.append("7_\u590d\u6d3b");
			break;
		case 8:
			buffer.append("8_\u89d2\u8272\u6643\u52a8");
			break;
		case 9:
			buffer.append("9_\u89d2\u8272\u52a8\u753b");
			break;
		default:
			buffer.append(type);
			break;
		}
		return buffer.append(" step=" + (int) step).append(" animeType=" + (int) animeCode)
				.append(" animeSpriteID=" + (int) spriteId).append(" targetPos=" + (int) targetPos)
				.append(" tarPoSs=" + ParseUtil.bytesToJoinedString(targets, ",")).append(" this=" + super.toString()).toString();
	}

	/** 到达目标地 */
	private boolean finished = false;

	/** 战场 */
	private BoardView scene;

	/** X坐标 */
	public int posX;

	/** Y坐标 */
	public int posY;

	/** 步骤 */
	private byte step = 0;

	/** 特效类型 */
	private byte type;

	/** 累加器 */
	private int frameCount;

	/** 演示步骤 */
	private int stepCount;

	/** 演示时间 */
	private int stepLimit = 8;

	/** 显示文字 */
	private String text;

	/** 文字样式 */
	private int textStyle;

	/** 叠影 */
	private BitmapCache overlayImage = null;

	/**
	 * Passed to scene.showMessage by saveText; null or empty suppresses the message.
	 */
	public String path = null;

	/**
	 * False only for children added by addChild until they are activated; an inactive effect
	 * neither updates nor draws.
	 */
	private boolean active;

}
