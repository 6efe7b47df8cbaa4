/*
 * Builds and runs tree-shaped NPC conversation scripts. The static builders turn an Npc and its
 * Mission entries into ScriptNode trees of messages, menus, condition gates and game actions, and
 * step() interprets each node by its kind. A caller installs the root in current and polls
 * getState, which steps the root; sequential kinds step one child at a time through childIndex, so
 * a tree advances only as its dialogs close. Dialogs report back through onViewStateChanged, which
 * finishes message nodes, lets a menu swap in the chosen entry's children, or clears current to
 * abandon the script.
 */
package game;

import android.os.Message;
import android.text.format.DateFormat;

import com.zendarel.game.resources.MainActivity;

import java.util.ArrayList;
import java.util.Vector;

import map.MapLayer;
import view.DetailPageView;
import view.OptionDialog;
import view.Overlay;
import view.PagedDialogView;
import view.ViewCallback;

public final class ScriptNode implements ViewCallback
{
	private static byte MODE_SHOW = 1;
	private static byte MODE_HIDE = 2;
	private static byte MODE_WAIT = 4;
	private static byte MODE_SKIP = 8;
	private static byte MODE_PLAY = 5;
	private static byte MODE_END = 9;
	/**
	 * MODE_MOVE and MODE_END serve as action masks for kind 12 nodes: bit value 2 is set in
	 * MODE_MOVE (6) but not in MODE_END (9), so only the move action checks the active mission
	 * limit and sends the extra 118 alter command.
	 */
	private static byte MODE_MOVE = 6;
	private static byte MODE_TALK = 10;
	/**
	 * nodeKind values for kind 16 gates: KIND_NONE runs the acceptance check against
	 * GameProtocol.getMarker, KIND_AFTER the completion check against Mission.findMission; the
	 * default -1 runs neither.
	 */
	private static byte KIND_NONE = 0;
	private static byte KIND_AFTER = 1;
	/**
	 * Root of the script being run; getState steps it, flush, code and jump nodes mark it done,
	 * and the view callback clears it to abandon the script.
	 */
	public static ScriptNode current;
	private static ScriptNode pending = null;
	/**
	 * Name of the last non-null NPC passed to buildFromQuest; it is set before any tree is built,
	 * so it changes even when null is returned.
	 */
	public static String currentName = null;
	/**
	 * Selects the behaviour in step(); kind 3 has no case there, so menu entries only hold
	 * children that a kind 2 menu adopts on selection.
	 */
	private int kind;
	/**
	 * targetId, amount and extra are the three subjects compared by a kind 16 gate; other kinds
	 * reuse targetId as an NPC or item id, and kind 43 stores its check result in amount.
	 */
	private int targetId;
	private int amount;
	private int extra;
	/**
	 * code, subCode and extraCode are the three comparison values of a kind 16 gate and the
	 * parameters of action kinds, such as the jump marker and command bytes of kind 9.
	 */
	private short code;
	private short subCode;
	private short extraCode;
	private short extraCode2;
	/**
	 * Paired as (opType, opMode), (opFlag, opLevel), (opFlag2, opFlag3): each pair is a
	 * checkCondition type and comparison mode for a kind 16 gate; message and label kinds reuse
	 * some of them as display flags.
	 */
	private byte opType;
	private byte opMode;
	private byte opFlag;
	private byte opLevel;
	private byte opFlag2;
	private byte opFlag3;
	private String text;
	private String title;
	private ScriptNode parent;
	private Vector children;
	/**
	 * Unit captured when a stat, item or inventory node steps; kind 15 keeps the first non-null
	 * capture, kinds 36 and 43 capture it again.
	 */
	private Character cachedBattle;
	/**
	 * Phase counter for kinds that span several step calls, such as 0 before a dialog is shown and
	 * 1 while waiting for its callback.
	 */
	private int stepCount;
	/**
	 * Index of the child being stepped by isChildrenDone; children before it are finished.
	 */
	private int childIndex;
	/**
	 * 1 means finished; any other value, including the initial 2, means not finished, and step()
	 * returns at once on a finished node.
	 */
	private int done;
	private byte nodeKind;
	/**
	 * Menu dialog built by a kind 2 node; onViewStateChanged reads its selected index.
	 */
	private OptionDialog dialog;
	static
	{
		current = null;
	}

	/**
	 * Every field starts at -1 or null, which the code treats as absent: checkCondition passes any
	 * type of 0 or less, and nodeKind -1 skips both gate checks.
	 */
	private ScriptNode(int kind)
	{
		super();
		this.kind = -1;
		this.targetId = -1;
		this.amount = -1;
		this.extra = -1;
		this.code = -1;
		this.subCode = -1;
		this.extraCode = -1;
		this.extraCode2 = -1;
		this.opType = -1;
		this.opMode = -1;
		this.opFlag = -1;
		this.opLevel = -1;
		this.opFlag2 = -1;
		this.opFlag3 = -1;
		this.text = null;
		this.title = null;
		this.parent = null;
		this.children = null;
		this.cachedBattle = null;
		this.stepCount = 0;
		this.childIndex = 0;
		this.done = 2;
		this.nodeKind = -1;
		this.dialog = null;
		this.kind = kind;
	}

	/**
	 * Returns 0 when no script is installed, 1 while the root still runs after one step, and 2
	 * once it has finished; current is read again after the step because the view callback can
	 * clear it.
	 */
	public static int getState()
	{
		if (current == null)
		{
			return 0;
		}
		current.step();
		if ((current != null) && !current.isDone())
		{
			return 1;
		}
		return 2;
	}

	/**
	 * Makes a kind 16 gate holding three condition triples: (opType, opMode, code, targetId),
	 * (opFlag, opLevel, subCode, amount) and (opFlag2, opFlag3, extraCode, extra). With every type
	 * at -1 and nodeKind unset the gate passes whenever it is reached.
	 */
	private static ScriptNode createFullNode(byte opType, byte opMode, byte opFlag, byte opLevel, byte opFlag2, byte opFlag3, short code, short subCode, short extraCode, short extraCode2, int targetId, int amount, int extra, Vector children)
	{
		ScriptNode node = new ScriptNode(16);
		node.opType = opType;
		node.opMode = opMode;
		node.opFlag = opFlag;
		node.opLevel = opLevel;
		node.opFlag2 = opFlag2;
		node.opFlag3 = opFlag3;
		node.code = code;
		node.subCode = subCode;
		node.extraCode = extraCode;
		node.extraCode2 = extraCode2;
		node.targetId = targetId;
		node.amount = amount;
		node.extra = extra;
		node.children = null;
		return node;
	}

	/**
	 * Makes a kind 15 stat change node: opType is the stat id and subCode the signed change; step
	 * applies it only when opMode is 0.
	 */
	private static ScriptNode createTimedNode(byte opType, byte opMode, short code, short subCode)
	{
		ScriptNode node = new ScriptNode(15);
		node.opType = opType;
		node.opMode = 0;
		node.code = 0;
		node.subCode = subCode;
		return node;
	}

	/**
	 * Makes a kind 12 mission action node; opType is the action mask and code the mission id.
	 */
	private static ScriptNode createOpNode(byte opType, short code)
	{
		ScriptNode node = new ScriptNode(12);
		node.opType = opType;
		node.code = code;
		return node;
	}

	/**
	 * Makes a kind 36 item node: code is the count to grant (positive) or remove (negative),
	 * targetId the item id, and text the item name posted when opMode is above 0.
	 */
	private static ScriptNode createTextOpNode(byte opType, short code, int targetId, String text, byte opMode)
	{
		ScriptNode node = new ScriptNode(36);
		node.opType = 0;
		node.opMode = opMode;
		node.code = code;
		node.targetId = targetId;
		node.text = text;
		return node;
	}

	/**
	 * Makes a kind 4 node that runs its children in sequence; targetId keeps the NPC id.
	 */
	private static ScriptNode createGroupNode(int npcId, Vector children)
	{
		ScriptNode node = new ScriptNode(4);
		node.targetId = npcId;
		node.children = null;
		return node;
	}

	/**
	 * Builds the accept branch of a mission under parent and returns its gate. The gate passes
	 * only while the mission is not accepted (condition 87 equal to 0) and, unless repeatable, not
	 * succeeded (88 equal to 0), and its KIND_NONE check also needs the player eligible. Inside, a
	 * wait node holds the prerequisite gate followed by an always-passing fallback; when
	 * prerequisites pass, the close node at the end of the first gate also ends the wait node, so
	 * the fallback not-ready message runs only when they fail.
	 */
	public static ScriptNode buildBattleTurn(ScriptNode parent, Npc npc, Mission mission)
	{
		short missionId = mission.id;
		short missionId2 = mission.id;
		ScriptNode acceptNode;
		if (!mission.repeatable)
		{
			acceptNode = createFullNode((byte)87, (byte)1, (byte)88, (byte)1, (byte)-1, (byte)-1, (short)0, (short)0, (short)-1, (short)2, missionId, missionId2, -1, null);
		}
		else
		{
			acceptNode = createFullNode((byte)87, (byte)1, (byte)-1, (byte)-1, (byte)-1, (byte)-1, (short)0, (short)-1, (short)-1, (short)1, missionId, (int)-1, (int)-1, null);
		}
		acceptNode.nodeKind = KIND_NONE;
		parent.addChild(acceptNode);
		ScriptNode processNode = createWaitNode(acceptNode);
		byte type1 = -1;
		byte op1 = -1;
		short param1 = -1;
		int value1 = -1;
		int count = 0;
		// Each prerequisite keeps its own slot; an absent one stays at type -1, which
		// checkCondition passes, and count records how many are set, for example prerequisites 1
		// and 3 alone give count 2.
		if (mission.prereqType1 > 0)
		{
			type1 = mission.prereqType1;
			op1 = mission.prereqOp1;
			param1 = mission.prereqParam1;
			value1 = mission.prereqValue1;
			count = 1;
		}
		byte type2 = -1;
		byte op2 = -1;
		short param2 = -1;
		int value2 = -1;
		if (mission.prereqType2 > 0)
		{
			type2 = mission.prereqType2;
			op2 = mission.prereqOp2;
			param2 = mission.prereqParam2;
			value2 = mission.prereqValue2;
			count++;
		}
		byte type3 = -1;
		byte op3 = -1;
		short param3 = -1;
		int value3 = -1;
		if (mission.prereqType3 > 0)
		{
			type3 = mission.prereqType3;
			op3 = mission.prereqOp3;
			param3 = mission.prereqParam3;
			value3 = mission.prereqValue3;
			count++;
		}
		ScriptNode reqNode = createFullNode(type1, op1, type2, op2, type3, op3, param1, param2, param3, (short)count, value1, value2, value3, null);
		processNode.addChild(reqNode);
		String startText = mission.dialogNotStartReady;
		if (mission.autoAccept)
		{
			addMessageNode(reqNode, npc.name, (byte)npc.icon, (byte)0, startText);
		}
		// Detail and reward summaries are added only for a visible mission that is accepted
		// automatically, and a blank summary produces no message.
		if (mission.visible && mission.autoAccept)
		{
			String detailText;
			if (mission == null)
			{
				detailText = "--";
			}
			else
			{
				StringBuffer buf = new StringBuffer();
				// The level line appears only for a factor above 1; the time limit line needs both
				// an operation and a value above 0, and its unit suffix is chosen by operation 1
				// or 2.
				if (mission.levelFactor > 1)
				{
					buf.append(StringTable.getStyledString(2131363680, 0));
					buf.append(":" + (int)mission.levelFactor + "<br/>");
				}
				if ((mission.timeLimitOp > 0) && (mission.timeLimitValue > 0))
				{
					buf.append(StringTable.getStyledString(2131363692, 0));
					buf.append(mission.timeLimitValue);
					if (mission.timeLimitOp == 1)
					{
						buf.append(StringTable.getStyledString(2131363714, 0));
					}
					else if (mission.timeLimitOp == 2)
					{
						buf.append(StringTable.getStyledString(2131363713, 0));
					}
					buf.append("<br/>");
				}
				if ((mission.target1Id > 0) || (mission.target2Id > 0) || (mission.target3Id > 0))
				{
					buf.append(StringTable.getStyledString(2131363679, 0));
					buf.append(":<br/>");
				}
				if (mission.target1Id > 0)
				{
					buf.append(formatDamageLine(mission.target1Id, mission.target1Count, mission.target1Name));
				}
				if (mission.target2Id > 0)
				{
					buf.append(formatDamageLine(mission.target2Id, mission.target2Count, mission.target2Name));
				}
				if (mission.target3Id > 0)
				{
					buf.append(formatDamageLine(mission.target3Id, mission.target3Count, mission.target3Name));
				}
				detailText = buf.toString();
			}
			if ((detailText != null) && !"".equals(detailText.trim()))
			{
				addMessageNode(reqNode, npc.name, (byte)npc.icon, (byte)0, detailText);
			}
			String rewardText = describeReward(mission);
			if ((rewardText != null) && !"".equals(rewardText.trim()))
			{
				addMessageNode(reqNode, npc.name, (byte)npc.icon, (byte)0, rewardText);
			}
		}
		// Kind 12 action with MODE_MOVE (6), whose bit value 2 makes step check the active mission
		// limit before accepting.
		ScriptNode moveNode = createOpNode(MODE_MOVE, mission.id);
		// Without auto accept the player confirms through a two-entry menu; its code (the mission
		// id, above 0) makes step show a DetailPageView instead of an option list, and only the
		// first entry carries the accept action.
		if (!mission.autoAccept)
		{
			ScriptNode container = createContainer(reqNode);
			container.code = mission.id;
			container.subCode = (short)npc.id;
			ScriptNode yesNode = addTextNode(container, StringTable.getStyledString(2131362771, 0));
			yesNode.addChild(moveNode);
			addTextNode(container, StringTable.getStyledString(2131362772, 0));
		}
		else
		{
			reqNode.addChild(moveNode);
		}
		// Ends the prerequisite gate and the wait node, so the fallback below is skipped.
		createCloseNode(reqNode);
		// Always-passing gate: every type is -1, so it runs whenever the prerequisite gate
		// finished without closing the wait node.
		ScriptNode endNode = createFullNode((byte)-1, (byte)-1, (byte)-1, (byte)-1, (byte)-1, (byte)-1, (short)-1, (short)-1, (short)-1, (short)0, -1, -1, -1, null);
		processNode.addChild(endNode);
		addMessageNode(endNode, npc.name, (byte)npc.icon, (byte)0, mission.dialogNotStartNotReady);
		createCloseNode(endNode);
		// Closing the accept gate also ends the node it sits in, so in buildSkillNode the reward
		// branch placed in the same wait node is skipped.
		createCloseNode(acceptNode);
		return acceptNode;
	}

	/**
	 * Builds one menu entry for a mission, tagged by opType (2, 3 or 4 adds a colored suffix in
	 * the menu). Its wait node first tries the accept branch and then the reward branch; the
	 * accept branch closes that wait node when its gate passes, so only one runs there. For a
	 * hidden mission the reward branch gets its own wait node, so it is still tried after the
	 * accept branch. A flush node at the end finishes the whole script.
	 */
	private static ScriptNode buildSkillNode(ScriptNode parent, Npc npc, Mission mission, byte opType)
	{
		ScriptNode menuNode = createMessageNode(mission.title, opType, null);
		parent.addChild(menuNode);
		ScriptNode processNode = createWaitNode(menuNode);
		if (!mission.hidden)
		{
			buildBattleTurn(processNode, npc, mission);
			buildRewardNode(processNode, npc, mission);
		}
		else
		{
			buildBattleTurn(processNode, npc, mission);
			ScriptNode altProcess = createWaitNode(menuNode);
			buildRewardNode(altProcess, npc, mission);
		}
		createFlushNode(menuNode);
		return menuNode;
	}

	/**
	 * Adds a menu entry (kind 3); stepping it does nothing, and its children run only after a kind
	 * 2 menu adopts them on selection.
	 */
	private static ScriptNode addTextNode(ScriptNode parent, String text)
	{
		ScriptNode node = new ScriptNode(3);
		node.text = text;
		node.opType = 0;
		node.children = null;
		parent.addChild(node);
		return node;
	}

	/**
	 * Adds a kind 1 message; a level above 0 makes step also log the text and show the page
	 * directly instead of posting it to the alert handler.
	 */
	private static ScriptNode addMessageNode(ScriptNode parent, String npcName, byte portrait, byte level, String message)
	{
		ScriptNode node = new ScriptNode(1);
		node.opType = portrait;
		node.opMode = 0;
		node.opFlag = 0;
		node.opLevel = level;
		node.text = message;
		node.title = npcName;
		parent.addChild(node);
		return node;
	}

	/**
	 * Adds a kind 31 node that ends the script and asks GameProtocol.moveToTarget for the given
	 * code.
	 */
	private static ScriptNode addCodeNode(ScriptNode parent, short code)
	{
		ScriptNode node = new ScriptNode(31);
		node.code = code;
		node.children = null;
		parent.addChild(node);
		return node;
	}

	/**
	 * Builds the conversation for an NPC, or returns null when there is nothing to show. The
	 * result is a kind 4 root holding the greeting message and one kind 2 menu whose entries come,
	 * in order, from the text pair, occupant missions, resources, request codes and alternate
	 * codes, plus an exit entry. Each entry ends in a close node, so choosing it ends the menu
	 * after its actions; the exit entry ends the whole script.
	 */
	public static ScriptNode buildFromQuest(Npc npc)
	{
		if (npc == null)
		{
			return null;
		}
		currentName = npc.name;
		if (npc == null)
		{
			return null;
		}
		// The shared Npc.instance gets an empty root, which finishes on its first step.
		if (npc == Npc.instance)
		{
			return createGroupNode(npc.id, null);
		}
		ScriptNode npcNode = createGroupNode(npc.id, null);
		// Type 1 runs the first request code straight away with no menu. It needs a non-zero first
		// id, at least one usable request entry and a session in status 0.
		if (npc.type == 1)
		{
			if (Npc.countUsableReqs(npc) <= 0)
			{
				return null;
			}
			if ((GameProtocol.currentMap2 == null) || (GameProtocol.currentMap2.status != 0))
			{
				return null;
			}
			if ((npc.reqIds == null) || (npc.reqIds.length <= 0))
			{
				return null;
			}
			short reqCode = npc.reqIds[0];
			if (reqCode == 0)
			{
				return null;
			}
			addCodeNode(npcNode, reqCode);
			createFlushNode(npcNode);
			return npcNode;
		}
		// Any one of these sources is enough to open the menu; with none the NPC has no
		// conversation.
		if (((npc.textC != null) && !"".equals(npc.textC.trim())) || (Npc.hasTextPair(npc)) || (Npc.hasOccupants(npc)) || (Npc.countUsableResources(npc) > 0) || (Npc.countUsableReqs(npc) > 0) || (Npc.countUsableAlts(npc) > 0))
		{
			String msg = npc.textC;
			addMessageNode(npcNode, npc.name, (byte)npc.icon, (byte)0, msg);
			ScriptNode branchNode = createContainer(npcNode);
			if (Npc.hasTextPair(npc))
			{
				ScriptNode errorNode = addTextNode(branchNode, npc.textA);
				addMessageNode(errorNode, npc.name, (byte)npc.icon, (byte)0, npc.textB);
				createCloseNode(errorNode);
			}
			// Occupant missions go under a submenu entry titled title2. A task is considered when
			// it is repeatable or not yet succeeded, its first prerequisite holds and its cell is
			// not owned. Accepted, unfinished tasks set hasEligible; those Mission.canAccept
			// allows get their entry straight in the main menu with the saved deadline copied,
			// while the rest join pool.
			if (Npc.hasOccupants(npc))
			{
				ScriptNode occNode = createMessageNode(npc.title2, (byte)1, null);
				ScriptNode occContainer = createContainer(occNode);
				ArrayList pool = new ArrayList();
				Mission firstTask = null;
				boolean hasEligible = false;
				for (int oi = 0; oi < npc.occupants.size(); oi++)
				{
					Mission task = (Mission)npc.occupants.elementAt(oi);
					if (task == null)
					{
						continue;
					}
					if (task.repeatable || !Mission.isSucceeded(task.id))
					{
						if (!checkCondition(task.prereqType1, task.prereqOp1, task.prereqParam1, task.prereqValue1))
						{
							continue;
						}
						if (Npc.isOwnedCell(task, npc))
						{
							continue;
						}
						// Tasks in an open cell never join pool; they only set hasEligible while
						// accepted and unfinished.
						if (Npc.isOpenCell(task, npc))
						{
							if (Mission.isAccepted(task.id) && !Mission.isSucceeded(task.id))
							{
								hasEligible = true;
							}
						}
						else
						{
							if (Mission.isAccepted(task.id) && !Mission.isSucceeded(task.id))
							{
								hasEligible = true;
								Mission canceledTask = Mission.findMission(task.id);
								if (Mission.canAccept(canceledTask, GameProtocol.currentMap2, true))
								{
									task.timeLimitDeadline = canceledTask.timeLimitDeadline;
									buildSkillNode(branchNode, npc, task, (byte)2);
									firstTask = task;
									hasEligible = true;
									continue;
								}
								firstTask = task;
							}
							pool.add(task);
						}
					}
				}
				// For a hidden NPC the pool shrinks to at most one task: with hasEligible set,
				// only firstTask if there is one; otherwise one picked at random with
				// ParseUtil.randomBelow under a freshly labelled submenu; and with an empty pool a
				// single entry gives a fixed reply and closes.
				if (npc.isHidden())
				{
					if (hasEligible)
					{
						pool.clear();
						if (firstTask != null)
						{
							pool.add(firstTask);
						}
					}
					else if (pool.size() > 0)
					{
						occNode = createMessageNode(StringTable.getStyledString(2131363688, 0), (byte)1, null);
						occContainer = createContainer(occNode);
						Mission randomTask = (Mission)pool.get(ParseUtil.randomBelow(pool.size()));
						pool.clear();
						pool.add(randomTask);
					}
					else
					{
						occNode = addTextNode(branchNode, StringTable.getStyledString(2131363688, 0));
						addMessageNode(occNode, npc.name, (byte)npc.icon, (byte)0, StringTable.getStyledString(2131363689, 0));
						createCloseNode(occNode);
					}
				}
				// Tag 4 marks an accepted task and 3 one not yet accepted; entries go into the
				// submenu when the NPC is hidden or title2 is set, otherwise into the main menu.
				for (int si = 0; si < pool.size(); si++)
				{
					Mission selectedTask = (Mission)pool.get(si);
					byte menuType;
					if (Mission.isAccepted(selectedTask.id))
					{
						menuType = 4;
					}
					else
					{
						menuType = 3;
					}
					if (npc.isHidden())
					{
						buildSkillNode(occContainer, npc, selectedTask, menuType);
					}
					else if ((npc.title2 != null) && !"".equals(npc.title2.trim()))
					{
						buildSkillNode(occContainer, npc, selectedTask, menuType);
					}
					else
					{
						buildSkillNode(branchNode, npc, selectedTask, menuType);
					}
				}
				// The submenu entry is added only when pool is non-empty and the NPC is hidden or
				// title2 is set; its close node ends the entry and the main menu once the submenu
				// finishes.
				if (npc.isHidden() && (pool.size() > 0))
				{
					branchNode.addChild(occNode);
					createCloseNode(occNode);
				}
				else if ((npc.title2 != null) && !"".equals(npc.title2.trim()))
				{
					createCloseNode(occNode);
					if (pool.size() > 0)
					{
						branchNode.addChild(occNode);
					}
				}
			}
			// Resource entries: when the first pending path step equals one of the resource ids,
			// only that resource is offered; each entry starts a kind 9 jump with the resource id
			// as code and its two counts as the command bytes.
			if (npc.resIds != null)
			{
				boolean hasResourceOwner = false;
				int activeMapId = 0;
				if (GameProtocol.pathSteps.size() > 0)
				{
					activeMapId = ((Integer)GameProtocol.pathSteps.get(0)).intValue();
					for (int ri = 0; ri < npc.resIds.length; ri++)
					{
						if (activeMapId == npc.resIds[ri])
						{
							hasResourceOwner = true;
							break;
						}
					}
				}
				for (int ri = 0; ri < npc.resIds.length; ri++)
				{
					if (hasResourceOwner && (npc.resIds[ri] != activeMapId))
					{
						continue;
					}
					if (!Npc.isResourceUsable(npc, ri))
					{
						continue;
					}
					// matchesFlags filters each entry by the state of the mission named in its
					// rule; a rule of 0 passes.
					if (!matchesFlags(npc.resRules[ri], npc.resRuleFlags[ri]))
					{
						continue;
					}
					String scriptName = npc.resNames[ri];
					short scriptCode = npc.resIds[ri];
					short returnCode = npc.resCountA[ri];
					short executorId = npc.resCountB[ri];
					ScriptNode scriptNode = addTextNode(branchNode, scriptName);
					ScriptNode startNode = new ScriptNode(9);
					startNode.code = scriptCode;
					startNode.subCode = returnCode;
					startNode.extraCode = executorId;
					scriptNode.addChild(startNode);
					createCloseNode(scriptNode);
				}
			}
			// Request entries each run a kind 31 node for their id; the alternate entries below
			// run a kind 40 node that hands the code to the game view.
			if (npc.reqIds != null)
			{
				for (int ri = 0; ri < npc.reqIds.length; ri++)
				{
					if (!Npc.isReqUsable(npc, ri))
					{
						continue;
					}
					if (!matchesFlags(npc.reqRules[ri], npc.reqRuleFlags[ri]))
					{
						continue;
					}
					String scriptName = npc.reqNames[ri];
					short scriptCode = npc.reqIds[ri];
					ScriptNode scriptNode = addTextNode(branchNode, scriptName);
					addCodeNode(scriptNode, scriptCode);
					createCloseNode(scriptNode);
				}
			}
			if (npc.altIds != null)
			{
				for (int altIndex = 0; altIndex < npc.altIds.length; altIndex++)
				{
					if (!Npc.isAltUsable(npc, altIndex))
					{
						continue;
					}
					if (!matchesFlags(npc.altRules[altIndex], npc.altRuleFlags[altIndex]))
					{
						continue;
					}
					String altName = npc.altNames[altIndex];
					short altCode = npc.altIds[altIndex];
					ScriptNode altNode = addTextNode(branchNode, altName);
					ScriptNode altScript = new ScriptNode(40);
					altScript.code = altCode;
					altNode.addChild(altScript);
					createCloseNode(altNode);
				}
			}
			// An empty menu is removed, leaving only the greeting; otherwise an exit entry is
			// appended whose flush node ends the whole script.
			if ((branchNode.children != null) && (branchNode.children.size() > 0))
			{
				ScriptNode exitNode = addTextNode(branchNode, StringTable.getStyledString(2131362776, 0));
				createFlushNode(exitNode);
			}
			else
			{
				npcNode.children.removeElement(branchNode);
			}
		}
		else
		{
			return null;
		}
		return npcNode;
	}

	/**
	 * Makes an unattached menu entry like addTextNode, with opType as its menu tag.
	 */
	private static ScriptNode createMessageNode(String title, byte opType, Vector skillCodes)
	{
		ScriptNode node = new ScriptNode(3);
		node.text = title;
		node.opType = opType;
		node.children = null;
		return node;
	}

	/**
	 * Makes an unattached kind 2 menu node.
	 */
	private static ScriptNode createTitleNode(String title, Vector skillCodes)
	{
		ScriptNode node = new ScriptNode(2);
		node.text = title;
		node.children = null;
		return node;
	}

	/**
	 * Builds the explanation posted when a KIND_AFTER gate fails: the mission's unfinished dialog
	 * followed by one line per failing check, namely being in a party led by someone else, a level
	 * below levelFactor, a passed deadline (with deadline and current time) and each unmet target
	 * from 1 to 3.
	 */
	private static String describeCard(int missionId)
	{
		StringBuffer buf = new StringBuffer();
		Mission mission = Mission.findMission(missionId);
		if (mission == null)
		{
			buf.append(StringTable.getString(2131362679));
		}
		else
		{
			buf.append(mission.dialogStartNotFinish);
			Character unit = GameProtocol.currentMap2;
			if (unit == null)
			{
				buf.append("<br/>").append(StringTable.getString(2131362680));
			}
			else
			{
				if ((unit.head != null) && (unit.head != unit))
				{
					buf.append("<br/>");
					buf.append(StringTable.getString(2131362677));
				}
				if (unit.level < mission.levelFactor)
				{
					buf.append("<br/>");
					buf.append(StringTable.getStringWithArgs(2131362678, String.valueOf(mission.levelFactor), String.valueOf(unit.level)));
				}
				// Current time is the local clock shifted by GameProtocol.timeOffset, the same
				// basis as the completion check in step.
				long now = System.currentTimeMillis() + GameProtocol.timeOffset;
				if ((now > mission.timeLimitDeadline) && (mission.timeLimitOp > 0) && (mission.timeLimitValue > 0))
				{
					buf.append("<br/>");
					buf.append(StringTable.getString(2131363663) + "<br/>");
					buf.append(StringTable.getString(2131363666) + DateFormat.format("yy-MM-dd hh:mm:ss", mission.timeLimitDeadline) + "<br/>");
					buf.append(StringTable.getString(2131363667) + DateFormat.format("yy-MM-dd hh:mm:ss", now));
				}
				for (int ti = 1; ti <= 3; ti++)
				{
					if (mission.isTargetMet(ti, unit))
					{
						continue;
					}
					buf.append("<br/>");
					buf.append(mission.targetText(ti) + " ");
					buf.append(StringTable.getString(2131363663));
				}
				return buf.toString();
			}
		}
		return buf.toString();
	}

	/**
	 * Formats one target line of the mission detail text. Types 4001 and 4002 use event names,
	 * with 4002 scaled by 100 (amount 3 shows >300); other types take a label by range 1–3999,
	 * 5000–9999 or 10000–59999, or a fallback label with the raw type, then the name and " x
	 * amount" when amount is above 0, so type 12000 with amount 5 gives the third label, the name
	 * and " x 5".
	 */
	private static String formatDamageLine(int type, int amount, String name)
	{
		if (type == 4001)
		{
			return StringTable.getEventName(96) + ">" + amount + "<br/>";
		}
		if (type == 4002)
		{
			return StringTable.getEventName(95) + ">" + amount * 100 + "<br/>";
		}
		StringBuilder buf = new StringBuilder();
		if ((type > 0) && (type <= 3999))
		{
			buf.append(StringTable.getStyledString(2131363662, 0));
		}
		else if ((type >= 5000) && (type <= 9999))
		{
			buf.append(StringTable.getStyledString(2131363681, 0));
		}
		else if ((type >= 10000) && (type <= 59999))
		{
			buf.append(StringTable.getStyledString(2131363683, 0));
		}
		else
		{
			buf.append(StringTable.getStyledString(2131362635, 0) + "--" + type);
		}
		buf.append(" ").append(name).append(amount > 0 ? " x " + amount : "").append("<br/>");
		return buf.toString();
	}

	/**
	 * Builds the HTML reward summary: experience, pet experience, the two money amounts, own
	 * items, then team items under their own heading. getRewardLists is used only when it returns
	 * exactly two lists, index 0 for own items and 1 for team items, each entry an int pair {type,
	 * count}. The overall heading is prepended only when a non-team reward exists, so a team-only
	 * reward carries just the team heading.
	 */
	public static String describeReward(Mission mission)
	{
		if (mission == null)
		{
			return "--";
		}
		StringBuffer buf = new StringBuffer();
		if (mission.rewardExp > 0)
		{
			buf.append(StringTable.getEventName(11) + ":" + mission.rewardExp);
			buf.append("<br/>");
		}
		if (mission.rewardPetExp > 0)
		{
			buf.append(StringTable.getStyledString(2131363784, 0) + ":" + mission.rewardPetExp);
			buf.append("<br/>");
		}
		if (mission.rewardMoney2 > 0)
		{
			buf.append(StringTable.getEventName(16) + ":" + (int)mission.rewardMoney2);
			buf.append("<br/>");
		}
		if (mission.rewardMoney3 > 0)
		{
			buf.append(StringTable.getEventName(17) + ":" + (int)mission.rewardMoney3);
			buf.append("<br/>");
		}
		int itemCount = 0;
		int teamItemCount = 0;
		ArrayList[] rewardItems = mission.getRewardLists(GameProtocol.currentMap2);
		if ((rewardItems != null) && (rewardItems.length == 2))
		{
			if (rewardItems[0] != null)
			{
				itemCount = rewardItems[0].size();
			}
			if (rewardItems[1] != null)
			{
				teamItemCount = rewardItems[1].size();
			}
		}
		if (itemCount > 0)
		{
			ArrayList items = rewardItems[0];
			for (int i = 0; i < items.size(); i++)
			{
				int[] item = (int[])items.get(i);
				int type = item[0];
				int count = item[1];
				buf.append(Mission.getItemText(mission, type) + " x " + count + "<br/>");
			}
		}
		if (teamItemCount > 0)
		{
			buf.append("<br/>");
			buf.append(StringTable.getStyledString(2131363718, 16435280) + ":");
			buf.append("<br/>");
			ArrayList teamItems = rewardItems[1];
			for (int i = 0; i < teamItems.size(); i++)
			{
				int[] item = (int[])teamItems.get(i);
				int type = item[0];
				int count = item[1];
				// Team entries with a type or count of 0 or less are skipped; own items are listed
				// as they are.
				if ((type <= 0) || (count <= 0))
				{
					continue;
				}
				buf.append(Mission.getItemText(mission, type) + " x " + count + "<br/>");
			}
		}
		if ((mission.rewardExp > 0) || (mission.rewardPetExp > 0) || (mission.rewardMoney2 > 0) || (mission.rewardMoney3 > 0) || (itemCount > 0))
		{
			buf.insert(0, StringTable.getStyledString(2131363717, 16435280) + ":<br/>");
		}
		return buf.toString();
	}

	/**
	 * Creates the child list on first use and sets the back link that close nodes follow to reach
	 * parent and grandparent.
	 */
	private void addChild(ScriptNode child)
	{
		if (children == null)
		{
			children = new Vector();
		}
		children.addElement(child);
		child.parent = this;
	}

	/**
	 * Tests one condition: opType picks the measured value and opMode the comparison with code, 0
	 * for at least, 1 for equal and 2 for at most, with any other mode failing; types of 0 or less
	 * pass. For example (87, 1, 0, id) holds while mission id is not accepted, and (89, 2, 2, -1)
	 * holds when the bag has 2 or fewer empty slots.
	 */
	public static boolean checkCondition(byte opType, byte opMode, short code, int targetId)
	{
		if (opType <= 0)
		{
			return true;
		}
		int currentValue = -1;
		Character unit = GameProtocol.currentMap2;
		switch (opType)
		{
		case 83:
			if (unit == null)
			{
				return false;
			}
			Inventory inventory = unit.equipment;
			if (inventory == null)
			{
				return false;
			}
			currentValue = inventory.countItemsById(targetId);
			break;
		case 89:
			if (unit == null)
			{
				return false;
			}
			inventory = unit.equipment;
			if (inventory == null)
			{
				return false;
			}
			currentValue = inventory.countEmptyBagSlots();
			break;
		case 82:
			currentValue = Mission.getFlags(targetId);
			break;
		case 87:
			currentValue = Mission.isAccepted(targetId) ? 1 : 0;
			break;
		case 88:
			currentValue = Mission.isSucceeded(targetId) ? 1 : 0;
			break;
		case 84:
		case 85:
		case 86:
			Mission mission = Mission.findMission(targetId);
			if (mission == null)
			{
				return false;
			}
			// Types 84, 85 and 86 test target 1, 2 and 3 of the mission directly and ignore opMode
			// and code.
			return mission.isTargetMet(opType - 84 + 1, GameProtocol.currentMap2);
		case 115:
			// Type 115 measures -1, so with mode 2 it passes for any code of -1 or more.
			currentValue = -1;
			break;
		default:
			if (unit == null)
			{
				return false;
			}
			// Type 13 compared with 0 passes without reading a stat; other types read the unit's
			// stat with the type as id.
			if ((opType == 13) && (code == 0))
			{
				return true;
			}
			currentValue = unit == null ? -1 : unit.getStat2(opType);
		}
		switch (opMode)
		{
		case 0:
			return currentValue >= (int)code;
		case 1:
			return currentValue == (int)code;
		case 2:
			return currentValue <= (int)code;
		}
		return false;
	}

	/**
	 * Tests a rule against the state of mission code: flag value 8 accepts a state whose bit value
	 * 1 is clear, flag 2 one with that bit set that cannot be finished yet, flag 4 one with that
	 * bit set that can, and flag 1 a state of exactly 2. Code 0 passes. For example flags 6 accept
	 * any state with bit value 1 set.
	 */
	public static boolean matchesFlags(short code, byte flags)
	{
		if (code == 0)
		{
			return true;
		}
		byte state = Mission.getFlags(code);
		if (((state & 1) == 0) && ((flags & 8) != 0))
		{
			return true;
		}
		if (((state & 1) == 1) && ((flags & 2) != 0) && !Mission.canFinish(code))
		{
			return true;
		}
		if (((state & 1) == 1) && ((flags & 4) != 0) && Mission.canFinish(code))
		{
			return true;
		}
		return (state == 2) && ((flags & 1) != 0);
	}

	/**
	 * Runs the kind 19 child when state is true or the kind 20 child when false, and reports
	 * whether it finished; with other than exactly two children, or no child of the needed kind,
	 * it reports finished at once.
	 */
	private boolean checkBranch(boolean state)
	{
		if ((children == null) || (children.size() != 2))
		{
			return true;
		}
		for (int i = 0; i < children.size(); i++)
		{
			ScriptNode child = (ScriptNode)children.elementAt(i);
			if (child == null)
			{
				continue;
			}
			if ((child.kind == 19) && state)
			{
				child.step();
				return child.isDone();
			}
			if ((child.kind == 20) && !state)
			{
				child.step();
				return child.isDone();
			}
		}
		return true;
	}

	/**
	 * Adds a kind 27 node that runs its children in sequence; close nodes inside nested gates end
	 * it as their grandparent.
	 */
	private static ScriptNode createWaitNode(ScriptNode parent)
	{
		ScriptNode node = new ScriptNode(27);
		node.children = null;
		parent.addChild(node);
		return node;
	}

	/**
	 * Builds the reward branch: a gate passing while the mission is accepted (87 equal to 1) and
	 * not succeeded (88 equal to 0), holding a KIND_AFTER gate that needs targets 1 to 3 met.
	 * Inside, a bag space check may stop the script first; then target items are taken, stat
	 * rewards applied, reward messages shown, items granted and the mission ended with a MODE_END
	 * action before a flush ends the script.
	 */
	private static ScriptNode buildRewardNode(ScriptNode parent, Npc npc, Mission mission)
	{
		ScriptNode acceptNode = createFullNode((byte)87, (byte)1, (byte)88, (byte)1, (byte)-1, (byte)-1, (short)1, (short)0, (short)-1, (short)2, mission.id, mission.id, -1, null);
		parent.addChild(acceptNode);
		ScriptNode progressNode = createFullNode((byte)84, (byte)1, (byte)85, (byte)1, (byte)86, (byte)1, (short)1, (short)1, (short)1, (short)3, mission.id, mission.id, mission.id, null);
		progressNode.nodeKind = KIND_AFTER;
		String progressText = mission.dialogStartFinish;
		addMessageNode(progressNode, npc.name, (byte)npc.icon, (byte)0, progressText);
		int itemCount = 0;
		int teamItemCount = 0;
		ArrayList[] itemLists = mission.getRewardLists(GameProtocol.currentMap2);
		if ((itemLists != null) && (itemLists.length == 2))
		{
			if (itemLists[0] != null)
			{
				itemCount = itemLists[0].size();
			}
			if (itemLists[1] != null)
			{
				teamItemCount = itemLists[1].size();
			}
		}
		// One bag slot per own item plus one for all team items together: 2 items and a team list
		// need 3 slots.
		int totalGoals = itemCount + (teamItemCount > 0 ? 1 : 0);
		if (totalGoals > 0)
		{
			// The space gate passes when empty slots are at most totalGoals - 1, that is too few;
			// it then shows the label and its flush ends the script before any reward. With enough
			// slots it fails, finishes and the next children run. For 3 needed slots, 2 empty ones
			// pass (2 <= 2).
			ScriptNode goalsNode = createFullNode((byte)89, (byte)2, (byte)-1, (byte)-1, (byte)-1, (byte)-1, (short)(totalGoals - 1), (short)-1, (short)-1, (short)1, -1, -1, -1, null);
			String goalLabel = StringTable.getStyledString(2131363699, 0) + totalGoals + StringTable.getStyledString(2131363700, 0);
			ScriptNode labelNode = new ScriptNode(26);
			labelNode.opType = 0;
			labelNode.opMode = 13;
			labelNode.opFlag = -1;
			labelNode.text = goalLabel;
			goalsNode.addChild(labelNode);
			createFlushNode(goalsNode);
			progressNode.addChild(goalsNode);
		}
		// Targets with ids in 10000–59999 are items; the negated count makes the kind 36 node
		// remove them, so a count of 5 gives code -5 and removes 5.
		if ((mission.target1Id > 9999) && (mission.target1Id <= 59999))
		{
			progressNode.addChild(createTextOpNode((byte)0, (short)(-mission.target1Count), mission.target1Id, mission.target1Name, (byte)0));
		}
		if ((mission.target2Id > 9999) && (mission.target2Id <= 59999))
		{
			progressNode.addChild(createTextOpNode((byte)0, (short)(-mission.target2Count), mission.target2Id, mission.target2Name, (byte)0));
		}
		if ((mission.target3Id > 9999) && (mission.target3Id <= 59999))
		{
			progressNode.addChild(createTextOpNode((byte)0, (short)(-mission.target3Count), mission.target3Id, mission.target3Name, (byte)0));
		}
		// rewardBuf collects only the money2 and honor lines for one message; experience and
		// money3 are applied without a line.
		StringBuffer rewardBuf = new StringBuffer();
		if (mission.rewardExp > 0)
		{
			progressNode.addChild(createTimedNode((byte)11, (byte)0, (short)0, (short)mission.rewardExp));
		}
		if (mission.rewardPetExp > 0)
		{
			progressNode.addChild(createTimedNode((byte)111, (byte)0, (short)0, (short)mission.rewardPetExp));
		}
		if (mission.rewardMoney2 > 0)
		{
			progressNode.addChild(createTimedNode((byte)16, (byte)0, (short)0, (short)mission.rewardMoney2));
			String rewardLine = StringTable.getStyledString(2131363697, 16435280) + ":" + ParseUtil.colorize("" + (int)mission.rewardMoney2, 9231580) + StringTable.getEventName(16);
			rewardBuf.append(rewardLine + "<BR>");
		}
		if (mission.rewardMoney3 > 0)
		{
			progressNode.addChild(createTimedNode((byte)17, (byte)0, (short)0, (short)mission.rewardMoney3));
		}
		// Honor may be negative; only a positive value gets a "+" sign.
		if (mission.rewardHonor != 0)
		{
			progressNode.addChild(createTimedNode((byte)96, (byte)0, (short)0, (short)mission.rewardHonor));
			rewardBuf.append(StringTable.getEventName(96) + (mission.rewardHonor > 0 ? "+" : "") + mission.rewardHonor + "<BR>");
		}
		if (rewardBuf.length() > 0)
		{
			addMessageNode(progressNode, npc.name, (byte)npc.icon, (byte)1, rewardBuf.toString());
		}
		// Own items get one combined message plus a grant node each with opMode 0, so the grant
		// posts no second message; items with a count of 0 or less are skipped.
		if (itemCount > 0)
		{
			ArrayList items = itemLists[0];
			String rewardLine = "";
			for (int i = 0; i < items.size(); i++)
			{
				int[] item = (int[])items.get(i);
				int type = item[0];
				int count = item[1];
				if (count <= 0)
				{
					continue;
				}
				String itemName = ParseUtil.colorOrange(StringTable.getString(2131363697)) + ":" + Mission.getItemText(mission, type);
				rewardLine = rewardLine + itemName + "x" + count + "<BR>";
				progressNode.addChild(createTextOpNode((byte)0, (short)count, type, Mission.getItemText(mission, type), (byte)0));
			}
			addMessageNode(progressNode, npc.name, (byte)npc.icon, (byte)1, rewardLine);
		}
		// Team items go under a kind 2 menu, each entry tagged 5 and holding a grant node with
		// opMode 1, so the chosen item's grant posts its own message; counts above 1 are added to
		// the name.
		if (teamItemCount > 0)
		{
			ScriptNode teamRewardNode = createTitleNode(StringTable.getStyledString(2131363718, 0) + ":", null);
			progressNode.addChild(teamRewardNode);
			ArrayList teamItems = itemLists[1];
			for (int i = 0; i < teamItems.size(); i++)
			{
				int[] item = (int[])teamItems.get(i);
				int type = item[0];
				int count = item[1];
				if (count <= 0)
				{
					continue;
				}
				String itemName = Mission.getItemText(mission, type);
				if (count > 1)
				{
					itemName = itemName + "x" + count;
				}
				ScriptNode itemNode = new ScriptNode(3);
				itemNode.text = itemName;
				itemNode.opType = 5;
				itemNode.targetId = type;
				itemNode.children = null;
				teamRewardNode.addChild(itemNode);
				itemNode.addChild(createTextOpNode((byte)0, (short)count, type, itemName, (byte)1));
			}
		}
		// MODE_END (9) lacks bit value 2, so the finishing action skips the active mission limit.
		progressNode.addChild(createOpNode(MODE_END, mission.id));
		createFlushNode(progressNode);
		acceptNode.addChild(progressNode);
		createCloseNode(acceptNode);
		return acceptNode;
	}

	/**
	 * Empty sequential root for callers that build their own script.
	 */
	public static ScriptNode newRoot()
	{
		return new ScriptNode(4);
	}

	/**
	 * Close node: when stepped it marks itself, its parent and its grandparent done, so it must
	 * sit at least two levels below a node; the remaining siblings at both levels are skipped.
	 */
	private static ScriptNode createCloseNode(ScriptNode parent)
	{
		ScriptNode node = new ScriptNode(28);
		parent.addChild(node);
		return node;
	}

	/**
	 * Flush node: marks itself and the root in current done, ending the whole script.
	 */
	private static ScriptNode createFlushNode(ScriptNode parent)
	{
		ScriptNode node = new ScriptNode(24);
		parent.addChild(node);
		return node;
	}

	/**
	 * Advances this node by one step according to kind; finished nodes return at once. Sequential
	 * kinds step only their current child, so the tree waits while a dialog is open.
	 */
	private void step()
	{
		if (done == 1)
		{
			return;
		}
		switch (kind)
		{
		case 1:
			// An empty message finishes at once; otherwise the page is shown on the first step and
			// the node waits for onViewStateChanged to finish it.
			if ((text == null) || "".equals(text.trim()))
			{
				done = 1;
				break;
			}
			if (stepCount == 0)
			{
				boolean hasNext = opFlag == 1;
				PagedDialogView dialog = new PagedDialogView(GameView.appContext, (short)302, (byte)13, title, text, true, false, hasNext, false, true);
				// opLevel above 0 also logs the text and shows the page directly; otherwise the
				// page is posted to the alert handler as message 300.
				if (opLevel > 0)
				{
					GameView.appendMessage(StringTable.getString(2131362803), text, (byte)-1);
					dialog.setCallback(this);
					dialog.showPage();
				}
				else
				{
					dialog.setCallback(this);
					Message msg = GameView.alertHandler.obtainMessage(300, dialog);
					GameView.alertHandler.sendMessage(msg);
				}
				stepCount++;
			}
			break;
		// Menu: phase 0 builds and shows the dialog, phase 1 waits for the callback, which
		// replaces children with the chosen entry's children and moves to phase 2, where they run
		// in sequence.
		case 2:
			switch (stepCount)
			{
			case 0:
				if ((children == null) || (children.size() <= 0))
				{
					done = 1;
					break;
				}
				int count = children.size();
				String[] items = new String[count];
				byte[] itemTypes = new byte[count];
				for (int i = 0; i < count; i++)
				{
					ScriptNode child = (ScriptNode)children.elementAt(i);
					// Only kind 3 entries become options; other slots stay null in the item array.
					if ((child == null) || (child.kind != 3))
					{
						continue;
					}
					items[i] = child.text;
					itemTypes[i] = child.opType;
					// Tags 4, 3 and 2 add a colored suffix to the option text.
					if (itemTypes[i] == 4)
					{
						items[i] = items[i] + ParseUtil.colorize("(!" + StringTable.getString(2131363694) + ")", 3993740);
					}
					else if (itemTypes[i] == 3)
					{
						items[i] = items[i] + ParseUtil.colorize("(!" + StringTable.getString(2131363652) + ")", 8437759);
					}
					else if (itemTypes[i] == 2)
					{
						items[i] = items[i] + ParseUtil.colorize("(?" + StringTable.getString(2131363661) + ")", 16409650);
					}
				}
				boolean show = true;
				// A code above 0 shows a DetailPageView for that code and subCode instead of an
				// option list.
				if (code > 0)
				{
					dialog = new DetailPageView(GameView.appContext, code, subCode);
				}
				else
				{
					boolean bShowCard = false;
					dialog = new OptionDialog(GameView.appContext, (short)204, (byte)13, "", items, bShowCard);
					// a single visible option is picked without showing the menu
					if (items.length - dialog.optionCount == 1)
					{
						show = false;
						dialog.setCallback(this);
						dialog.resetSelection();
					}
				}
				if ((dialog != null) && (show == true))
				{
					dialog.setCallback(this);
					Message msg = GameView.alertHandler.obtainMessage(200, dialog);
					GameView.alertHandler.sendMessage(msg);
				}
				stepCount++;
				break;
			case 2:
				if (isChildrenDone())
				{
					done = 1;
					stepCount++;
				}
				break;
			}
			break;
		// Jump: ends the script at once, then queues a jump command for the unit. The code picks
		// the target: 200 is the player's own marker, 11–30 tile index code - 11 and 41–49 tile
		// index code - 36 on the current map, so 13 gives 2 and 41 gives 5; other codes are used
		// as they are. subCode and extraCode become the command bytes.
		case 9:
		{
			done = 1;
			if (current != null)
			{
				current.done = 1;
			}
			Character unit = GameProtocol.currentMap2;
			if (unit == null)
			{
				break;
			}
			int targetMarker = code;
			if (targetMarker == 200)
			{
				targetMarker = MapLayer.packMarker(GameProtocol.playerId);
			}
			else if ((targetMarker >= 11) && (targetMarker <= 30))
			{
				int mapId = GameProtocol.currentMap2.mapId;
				// When the tile type of mapId2 is 1 its id is converted with MapLayer.toRgb; a map
				// id of 0 or less posts a notice and queues nothing.
				if (MapLayer.getTileType(GameProtocol.mapId2) == 1)
				{
					mapId = MapLayer.toRgb(GameProtocol.mapId2);
				}
				if (mapId <= 0)
				{
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364353), (byte)-1);
					break;
				}
				targetMarker = MapLayer.packTile(mapId, targetMarker - 11);
			}
			else if ((targetMarker >= 41) && (targetMarker <= 49))
			{
				int mapId = GameProtocol.currentMap2.mapId;
				if (MapLayer.getTileType(GameProtocol.mapId2) == 1)
				{
					mapId = MapLayer.toRgb(GameProtocol.mapId2);
				}
				if (mapId <= 0)
				{
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364353), (byte)-1);
					break;
				}
				targetMarker = MapLayer.packTile(mapId, targetMarker - 41 + 5);
			}
			// The jump goes to Command.pending, while the other action kinds queue on
			// Command.extraQueue.
			Command cmd = Command.createJump((byte)subCode, (byte)extraCode, unit.id, targetMarker);
			Command.pending.addElement(cmd);
			GameView.waitStartTime = 0L;
			GameView.pendingState = 11;
			break;
		}
		// Mission action: code is the mission id and opType the action mask. With bit value 2 and
		// 10 or more active missions a notice is shown and the script ends; otherwise the action
		// is applied locally and an 82 alter command queued, plus a 118 command carrying the
		// current selection when bit value 2 is set.
		case 12:
		{
			done = 1;
			short actionCode = code;
			byte actionType = opType;
			if (((actionType & 2) == 2) && (Mission.countActive() >= 10))
			{
				GameView.appendNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363690, 0), false, (byte)-1);
				if (current != null)
				{
					current.done = 1;
				}
				break;
			}
			Mission.applyAction(actionType, actionCode);
			Character unit = GameProtocol.currentMap2;
			if (unit != null)
			{
				int playerId = unit.id;
				Command cmd = Command.createAlter((byte)82, actionCode, playerId, actionType);
				Command.extraQueue.addElement(cmd);
				if ((actionType & 2) == 2)
				{
					cmd = Command.createAlter((byte)118, actionCode, playerId, GameView.currentSelectionId());
					Command.extraQueue.addElement(cmd);
				}
				GameView.resendMoves = true;
			}
			break;
		}
		// Stat change, only for opMode 0: subCode is added to stat opType of the unit and a
		// matching alter command queued. Stat 111 with a positive change goes to the pet's stat 11
		// instead, and a positive stat 11 change larger than stat 80 minus stat 11 sets
		// GameProtocol.mapChanged, e.g. 50 with stat 11 at 900 and stat 80 at 930.
		case 15:
		{
			done = 1;
			byte statType;
			if (cachedBattle == null)
			{
				cachedBattle = GameProtocol.currentMap2;
				if (cachedBattle == null)
				{
					break;
				}
			}
			int unitId = cachedBattle.id;
			statType = opMode;
			byte statId = opType;
			short delta = subCode;
			if (statType == 0)
			{
				if ((statId == 11) && (delta > 0))
				{
					int baseLevel = cachedBattle.getStat2((byte)11);
					if (delta > cachedBattle.getStat2((byte)80) - baseLevel)
					{
						GameProtocol.mapChanged = true;
					}
				}
				else if ((statId == 111) && (delta > 0))
				{
					Character companion;
					if (GameProtocol.currentMap2 == null)
					{
						companion = null;
					}
					else
					{
						companion = (Character)GameProtocol.currentMap2.pet;
					}
					if (companion != null)
					{
						companion.applyChange((byte)11, delta);
						Command cmd = Command.createAlterPet((byte)11, delta, unitId, companion.id);
						Command.extraQueue.addElement(cmd);
					}
					break;
				}
				cachedBattle.applyChange(statId, delta);
				Command cmd = Command.createAlter(statId, (short)-1, unitId, delta);
				Command.extraQueue.addElement(cmd);
			}
			break;
		}
		// Gate: phase 0 runs the optional nodeKind check, then the three condition triples; any
		// failure finishes the node without running its children, so the parent goes on to the
		// next sibling. When all pass, phase 1 runs the children in sequence.
		case 16:
		{
			byte attrType = opType;
			byte attrPair = opMode;
			byte attrTarget = opFlag;
			byte attrId = opLevel;
			byte attrPair2 = opFlag2;
			byte attrTarget2 = opFlag3;
			short baseValue = code;
			short statValue = subCode;
			short extraValue = extraCode;
			int targetId = this.targetId;
			int targetId2 = amount;
			int targetId3 = extra;
			switch (stepCount)
			{
			case 0:
				if (nodeKind == KIND_NONE)
				{
					Character unit = GameProtocol.currentMap2;
					boolean hasAccepted = false;
					if (unit == null)
					{
						hasAccepted = false;
					}
					else
					{
						Mission mission = GameProtocol.getMarker(targetId);
						if (mission == null)
						{
							hasAccepted = false;
						}
						else if ((unit.head != null) && (unit.head != unit))
						{
							hasAccepted = false;
						}
						else if ((unit.level < mission.minReqLevel) || (unit.level > mission.maxReqLevel))
						{
							hasAccepted = false;
						}
						else
						{
							ArrayList party = unit.getPartyMembers();
							int teamSize;
							if (party == null)
							{
								teamSize = 0;
							}
							else
							{
								teamSize = party.size();
							}
							if (!mission.hasReqMember(teamSize))
							{
								hasAccepted = false;
							}
							else if (!checkCondition(mission.prereqType1, mission.prereqOp1, mission.prereqParam1, mission.prereqValue1))
							{
								hasAccepted = false;
							}
							else if (!checkCondition(mission.prereqType2, mission.prereqOp2, mission.prereqParam2, mission.prereqValue2))
							{
								hasAccepted = false;
							}
							else if (!checkCondition(mission.prereqType3, mission.prereqOp3, mission.prereqParam3, mission.prereqValue3))
							{
								hasAccepted = false;
							}
							else
							{
								hasAccepted = true;
							}
						}
					}
					// A failed acceptance check builds the reason text but posts it only when the
					// mission is not accepted; for an accepted mission the node just finishes and
					// the parent moves on, which in buildSkillNode is the reward branch.
					if (hasAccepted == false)
					{
						StringBuffer buf = new StringBuffer();
						String message;
						Mission mission = GameProtocol.getMarker(targetId);
						if (mission == null)
						{
							buf.append(StringTable.getString(2131362679));
							message = buf.toString();
						}
						else
						{
							buf.append(mission.dialogNotStartNotReady);
							Character unit2 = GameProtocol.currentMap2;
							if (unit2 == null)
							{
								buf.append("<br/>").append(StringTable.getString(2131362680));
								message = buf.toString();
							}
							else
							{
								if ((unit2.head != null) && (unit2.head != unit2))
								{
									buf.append("<br/>");
									buf.append(StringTable.getString(2131362677));
								}
								// Level must lie in [minReqLevel, maxReqLevel]; the reason lists
								// the player's level and that range.
								if ((unit2.level > mission.maxReqLevel) || (unit2.level < mission.minReqLevel))
								{
									buf.append("<br/>");
									buf.append(StringTable.getString(2131363669) + "<br/>");
									buf.append(StringTable.getString(2131363670) + (int)unit2.level + "<br/>");
									buf.append(StringTable.getString(2131363671) + "[" + (int)mission.minReqLevel + ", " + (int)mission.maxReqLevel + "]");
								}
								ArrayList party = unit2.getPartyMembers();
								int teamSize;
								if (party == null)
								{
									teamSize = 0;
								}
								else
								{
									teamSize = party.size();
								}
								if (!mission.hasReqMember(teamSize))
								{
									buf.append("<br/>");
									buf.append(StringTable.getString(2131363672) + "<br/>");
									buf.append(StringTable.getString(2131363673) + mission.reqMemberText() + "<br/>");
									buf.append(StringTable.getString(2131363675) + teamSize);
								}
								checkCondition(mission.prereqType1, mission.prereqOp1, mission.prereqParam1, mission.prereqValue1);
								checkCondition(mission.prereqType2, mission.prereqOp2, mission.prereqParam2, mission.prereqValue2);
								checkCondition(mission.prereqType3, mission.prereqOp3, mission.prereqParam3, mission.prereqValue3);
								message = buf.toString();
							}
						}
						if (!Mission.isAccepted(targetId))
						{
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0), message, (byte)13);
						}
						done = 1;
						break;
					}
				}
				// Completion check: the player must not be in someone else's party, must reach
				// levelFactor, must be within the time limit when one is set, and
				// Mission.canFinish must hold; otherwise describeCard explains why.
				if (nodeKind == KIND_AFTER)
				{
					Character unit = GameProtocol.currentMap2;
					boolean canAchieve = false;
					if (unit == null)
					{
						canAchieve = false;
					}
					else
					{
						Mission mission = Mission.findMission(targetId);
						if (mission == null)
						{
							canAchieve = false;
						}
						else if ((unit.head != null) && (unit.head != unit))
						{
							canAchieve = false;
						}
						else if (unit.level < mission.levelFactor)
						{
							canAchieve = false;
						}
						else
						{
							long now = System.currentTimeMillis() + GameProtocol.timeOffset;
							if ((now > mission.timeLimitDeadline) && (mission.timeLimitOp > 0) && (mission.timeLimitValue > 0))
							{
								canAchieve = false;
							}
							else if (!Mission.canFinish(mission.id))
							{
								canAchieve = false;
							}
							else
							{
								canAchieve = true;
							}
						}
					}
					if (canAchieve == false)
					{
						String message = describeCard(targetId);
						GameView.appendMessage(StringTable.getStyledString(2131362803, 0), message, (byte)13);
						done = 1;
						break;
					}
				}
				if (!checkCondition(attrType, attrPair, baseValue, targetId))
				{
					done = 1;
					break;
				}
				if (!checkCondition(attrTarget, attrId, statValue, targetId2))
				{
					done = 1;
					break;
				}
				if (!checkCondition(attrPair2, attrTarget2, extraValue, targetId3))
				{
					done = 1;
					break;
				}
				stepCount = 1;
				break;
			case 1:
				if (isChildrenDone())
				{
					done = 1;
				}
				break;
			}
			break;
		}
		// Kind 17 steps all children together and finishes once every one is done.
		case 17:
			checkAllChildren();
			break;
		// Sequential kinds finish after isChildrenDone has run the last child.
		case 4:
		case 18:
			if (isChildrenDone())
			{
				done = 1;
			}
			break;
		case 19:
			if (isChildrenDone())
			{
				done = 1;
			}
			break;
		case 20:
			if (isChildrenDone())
			{
				done = 1;
			}
			break;
		case 24:
			done = 1;
			if (current != null)
			{
				current.done = 1;
			}
			break;
		// Label dialog shown once with opMode as its style and finished from the view callback;
		// opFlag above 0 also logs the text and shows it directly, otherwise it is posted as
		// message 300.
		case 26:
			if (stepCount == 0)
			{
				PagedDialogView dialog = new PagedDialogView(GameView.appContext, (short)302, opMode, StringTable.getStyledString(2131362806, 0), text, true, true);
				if (opFlag > 0)
				{
					GameView.appendMessage(StringTable.getString(2131362803), text, (byte)-1);
					dialog.setCallback(this);
					dialog.showPage();
				}
				else
				{
					dialog.setCallback(this);
					Message msg = GameView.alertHandler.obtainMessage(300, dialog);
					GameView.alertHandler.sendMessage(msg);
				}
				stepCount++;
			}
			break;
		case 27:
			if (isChildrenDone())
			{
				done = 1;
			}
			break;
		case 28:
			done = 1;
			parent.done = 1;
			parent.parent.done = 1;
			break;
		// Request code: ends the script, then, only for a unit in status 0, calls moveToTarget; a
		// negative result changes nothing, a positive one sets status 1, and 0 sets status 5 with
		// pendingState 27.
		case 31:
		{
			done = 1;
			if (current != null)
			{
				current.done = 1;
			}
			if ((GameProtocol.currentMap2 == null) || (GameProtocol.currentMap2.status != 0))
			{
				break;
			}
			short medId = code;
			int medResult = GameProtocol.moveToTarget(medId);
			if (medResult < 0)
			{
				break;
			}
			GameProtocol.currentMap2.status = 1;
			if (medResult == 0)
			{
				GameView.pendingState = 27;
				GameProtocol.currentMap2.status = 5;
			}
			break;
		}
		// Item change, only for opType 0: a code above 0 grants and posts a message when opMode is
		// above 0, a code below 0 removes -code items locally; a bag command with the code as a
		// byte is queued in every case, including 0.
		case 36:
		{
			done = 1;
			int itemId = targetId;
			byte cnt = opType;
			short action = code;
			cachedBattle = GameProtocol.currentMap2;
			if (cachedBattle == null)
			{
				break;
			}
			Inventory inventory = cachedBattle.equipment;
			if (inventory == null)
			{
				break;
			}
			switch (cnt)
			{
			case 0:
				if (action > 0)
				{
					if (opMode > 0)
					{
						String itemName = ParseUtil.colorOrange(StringTable.getString(2131363697)) + ":";
						String rewardMessage = itemName + text;
						GameView.appendMessage(StringTable.getString(2131362803), rewardMessage, (byte)-1);
					}
				}
				else if (action < 0)
				{
					inventory.removeItems(itemId, -action);
				}
				Command cmd = Command.createBag((byte)1, (byte)action, (byte)-1, cachedBattle.id, itemId);
				Command.extraQueue.addElement(cmd);
				break;
			}
			break;
		}
		// Passes code to the game view as a request type and finishes.
		case 40:
		{
			done = 1;
			short requestType = code;
			MainActivity.gameView.handleRequestType(requestType);
			break;
		}
		// Inventory branch: the first step stores in amount whether the bag can take the change, a
		// positive code needing an empty slot and a negative one at least -code items of id
		// targetId; with no unit or equipment it retries on the next step. Later steps run the
		// matching branch through checkBranch until it finishes.
		case 43:
		{
			int num = targetId;
			short change = code;
			if (stepCount == 0)
			{
				cachedBattle = GameProtocol.currentMap2;
				if ((cachedBattle == null) || (cachedBattle.equipment == null))
				{
					break;
				}
				Character unit = GameProtocol.currentMap2;
				boolean act;
				if (unit == null)
				{
					act = false;
				}
				else
				{
					Inventory inventory = unit.equipment;
					if (inventory == null)
					{
						act = false;
					}
					else if (change > 0)
					{
						act = inventory.countEmptyBagSlots() > 0;
					}
					else
					{
						int itemCount = inventory.countItemsById(num);
						if (itemCount < -change)
						{
							act = false;
						}
						else
						{
							act = true;
						}
					}
				}
				amount = (act == true) ? 1 : 0;
				stepCount++;
			}
			if (checkBranch(amount == 1))
			{
				done = 1;
			}
			break;
		}
		}
	}

	/**
	 * Adds an empty-titled kind 2 menu under parent.
	 */
	private static ScriptNode createContainer(ScriptNode parent)
	{
		ScriptNode node = createTitleNode("", null);
		parent.addChild(node);
		return node;
	}

	/**
	 * Steps the child at childIndex and moves the index past it once finished, returning true
	 * after the last one; null entries are skipped, and a null or exhausted list counts as
	 * finished. One child is stepped per call, so the next child starts on the following call.
	 */
	private boolean isChildrenDone()
	{
		if (children == null)
		{
			return true;
		}
		if ((childIndex < 0) || (childIndex >= children.size()))
		{
			return true;
		}
		ScriptNode child = (ScriptNode)children.elementAt(childIndex);
		if (child == null)
		{
			childIndex++;
			return childIndex >= children.size();
		}
		child.step();
		if (child.isDone())
		{
			childIndex++;
			if (childIndex >= children.size())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Phase 0 steps every child on each call and finishes once all report done; an empty list
	 * finishes at once.
	 */
	private void checkAllChildren()
	{
		switch (stepCount)
		{
		case 0:
			if ((children == null) || (children.size() == 0))
			{
				done = 1;
				break;
			}
			for (int i = 0; i < children.size(); i++)
			{
				ScriptNode child = (ScriptNode)children.elementAt(i);
				child.step();
			}
			for (int i = 0; i < children.size(); i++)
			{
				ScriptNode child = (ScriptNode)children.elementAt(i);
				if (!child.isDone())
				{
					return;
				}
			}
			done = 1;
			stepCount++;
			break;
		}
	}

	private boolean isDone()
	{
		return done == 1;
	}

	/**
	 * View callback. Event 3, or event 2 on a message node, forwards the view to the scene handler
	 * and clears current, abandoning the script. Events 1 and 2 otherwise forward it and then let
	 * a menu take the selection or finish the node. The handler code is 300 for views of type 302
	 * and 200 for the rest, matching the codes used when posting.
	 */
	@Override
	public final void onViewStateChanged(Overlay view, int eventId)
	{
		if (((eventId == 2) && (kind == 1)) || (eventId == 3))
		{
			Message msg;
			if (view.type == 302)
			{
				msg = GameView.sceneHandler.obtainMessage(300, view);
			}
			else
			{
				msg = GameView.sceneHandler.obtainMessage(200, view);
			}
			GameView.sceneHandler.sendMessage(msg);
			current = null;
		}
		else if ((eventId == 1) || (eventId == 2))
		{
			Message msg;
			if (view.type == 302)
			{
				msg = GameView.sceneHandler.obtainMessage(300, view);
			}
			else
			{
				msg = GameView.sceneHandler.obtainMessage(200, view);
			}
			GameView.sceneHandler.sendMessage(msg);
			switch (kind)
			{
			case 2:
				if (dialog != null)
				{
					int selectedIdx = dialog.getSelectedIndex();
					if ((children != null) && (children.size() > 0))
					{
						// A valid selection swaps in that entry's children and moves the menu to
						// phase 2; an out-of-range index clears the children.
						if ((selectedIdx >= 0) && (selectedIdx < children.size()))
						{
							children = ((ScriptNode)children.elementAt(selectedIdx)).children;
							stepCount++;
						}
						else
						{
							children = null;
						}
					}
				}
				break;
			default:
				done = 1;
			}
		}
	}

	/**
	 * Finishes this node from outside; step() will not run it or its children again.
	 */
	public final void markDone()
	{
		done = 1;
	}
}
