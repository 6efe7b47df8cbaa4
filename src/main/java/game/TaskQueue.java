/*
 * Runs deferred view loading on its own thread. requestTask records work as flag bits plus queued
 * IDs; run wakes and calls processPending, with a 30 ms sleep between calls, until all flags
 * clear, then waits again. Each call handles at most one ID for each flag, checking bit 16, then
 * 64, then 4, and stops at the first unfinished one. Flag 128 ends the thread.
 */
package game;

import java.util.Vector;

import game.core.Sprite;
import map.MapLayer;

public final class TaskQueue implements Runnable {

	public boolean 				alive;             
	private final Vector        pendingItemIds;
	private boolean             waiting;
	private int         		pendingFlags;	
	private Vector 			pendingPrimaryIds;
	private Vector 			pendingSecondaryIds;
	/**
	 * Created when the class loads, so the worker thread starts on first use of TaskQueue.
	 */
	public static TaskQueue         instance     = new TaskQueue();
	private static boolean  paused   = false;
	private static boolean  shutdown = false;
	
	public TaskQueue() {
		this.pendingFlags = 0;
		this.alive				 = true;
		this.waiting 			 = false;
		this.pendingItemIds   	 = new Vector();
		this.pendingPrimaryIds   = new Vector();
		this.pendingSecondaryIds = new Vector();
		(new Thread(this)).start();
	}
	
	/**
	 * Only the first matching bit in the order 16, 64, 4, 128 queues work, but every bit of flags
	 * is merged into pendingFlags. For bit 64 the target is not queued while GameProtocol.hasFlag
	 * reports that flag.
	 */
	public static synchronized void requestTask(int flags, Unit target) {
		if (instance != null) {
			if ((flags & 16) != 0) {             
				if (target != null) {
					target.setMoveClass((byte) 1);    
		            
		            instance.pendingPrimaryIds.addElement(new Integer(target.id));
				}
			} else if ((flags & 64) != 0) {
				if (target != null) {
					boolean isPaused = GameProtocol.hasFlag(4194304);
					if (!isPaused) {
						instance.pendingSecondaryIds.addElement(new Integer(target.id));
					}
				}
			} else if ((flags & 4) != 0) { 
				instance.queueMissingItems();
			} else if ((flags & 128) != 0) { 
				shutdown = true;
				paused = false;
				instance.alive = false;
			}
	
			// Setting the flags under the instance lock before wake pairs with the locked re-check
			// in run, so a request cannot slip in between that check and wait.
			synchronized (instance) {
				instance.pendingFlags |= flags;
			}
			instance.wake();
		}
	}

	private synchronized int processPending() {
		// An ID whose unit is gone counts as unfinished, so the bit stays and the next call takes
		// the next ID. The bit clears only on a call that finds the list empty or empties it while
		// resolving a unit.
		if ((pendingFlags & 0x10) != 0) { 
			boolean taskFinished = false; 
			if (pendingPrimaryIds.size() <= 0) {
				taskFinished = true;
			} else {
				Integer idObj = (Integer) pendingPrimaryIds.elementAt(0);
				int unitId = idObj != null ? idObj.intValue() : -1;
				pendingPrimaryIds.removeElementAt(0);
				Unit unit = GameProtocol.findBaseById(unitId);
				if (unit == null) {
					taskFinished = false; 
				} else {
					if (unit.view == null) {
						unit.view = unit.resolveFrame(false);
						unit.setState(unit.state);
					}
		
					unit.setMoveClass((byte) 0);   
		
					taskFinished = pendingPrimaryIds.size() <= 0;
				}
			}
	
			if (taskFinished) { 
				pendingFlags ^= 0x10;
			} else {
				return 0x10; 
			}
		}
		
		if ((pendingFlags & 0x40) != 0) { 
			
			boolean taskFinished = false; 
			if (pendingSecondaryIds.size() <= 0) {
				taskFinished = true;
			} else {
				Integer objId = (Integer) pendingSecondaryIds.elementAt(0);
				int unitId = objId != null ? objId.intValue() : -1;
				pendingSecondaryIds.removeElementAt(0);
				Unit unit = GameProtocol.findBaseById(unitId);
				if (unit == null) {
					taskFinished = false; 
				} else {
					// A unit with no owner is skipped like a missing one; the view is built for
					// the owner, not the unit.
					if (unit.owner == null) {
						taskFinished = false;
					} else {
						Unit parent = unit.owner;
				        
						if (parent.view == null) {
							parent.view = Sprite.load(parent.count, false);
							parent.setState(unit.state);
						}
				
						taskFinished = pendingSecondaryIds.size() <= 0;
					}
				}
			}
	
			if (taskFinished) { 
				pendingFlags ^= 0x40;
			} else {
				return 0x40; 
			}
		}

		if ((pendingFlags & 0x4) != 0) { 
			
			boolean taskFinished = false;
			if (pendingItemIds.size() <= 0) {
				taskFinished = true;
			} else {
				Integer objId = (Integer) pendingItemIds.elementAt(0);
				int unitId = objId != null ? objId.intValue() : -1;
				MapLayer currentMap = GameProtocol.currentMap;
				Npc building = currentMap != null ? currentMap
							.findBuildingById(unitId, false) : null;
				pendingItemIds.removeElementAt(0);
				if (building == null) {
					taskFinished = false; 
				} else {
					if (!building.isVisible2()) { 
						taskFinished = false;
					} else {
						building.view = Sprite.fromItem(building);
						building.setMoveClass((byte) 0);  
				
						taskFinished = pendingItemIds.size() <= 0;
					}
				}
			}
	
			// Once every building is done, pending path steps resume under the payloadBytes lock,
			// and a failed step posts a message through GameView.appendMessage.
			if (taskFinished) { 
				pendingFlags ^= 4;
				System.gc(); 
				 
				synchronized (GameProtocol.payloadBytes) {
					if (GameProtocol.pathSteps.size() > 0) { 
						if (!GameProtocol.advancePathStep()) { 
							GameView
							    .appendMessage(StringTable.getString(2131362803),
										StringTable.getString(2131364198),
										(byte) -1);
						}
					}
				}
				
			} else {
				return 4;      
			}
		}
		return 0;
	}

	/**
	 * Rebuilds the list from every building that has a positive count and no view yet; with no
	 * current map or buildings the old list is kept.
	 */
	private final synchronized void queueMissingItems() {
		MapLayer currentMap = GameProtocol.currentMap;
		if (currentMap != null && currentMap.buildings != null) {
			pendingItemIds.removeAllElements();
			for (int i = 0; i < currentMap.buildings.length; i++) {
				Npc building = currentMap.buildings[i];
				if (building != null) { 
					if (building.count > 0) {        
						if (building.view == null) { 
							pendingItemIds.addElement(new Integer(building.id));
						}
					}
				}
			}
		}
	}

	public final synchronized void wake() {
		if (waiting) {
			notify();
		}
	}

	/**
	 * Exceptions from wait and sleep are swallowed; the alive check after each wake lets a 128
	 * request end the thread.
	 */
	@Override
	public final void run() {
		while (alive) {
			while (pendingFlags == 0) {
				try {
					synchronized (this) {
						if (pendingFlags == 0) {
							waiting = true;
							wait();
							waiting = false;
						}
					}
				} catch (Exception e) {}
				if (!alive) { 
					return;                        
				}
			}
	
			if (pendingFlags != 0) {
	
				processPending();
				
				try {
					Thread.sleep(30L);
				} catch (Exception e) {}
				
	
			}
		}
	}
}
