/*
 * Abstract Android overlay that sizes a box from a numeric layout code. It can also draw a framed
 * panel with a column of clickable labels and a row of sub-labels, and it can show a centred
 * loading animation on a full-screen layer. The constructors fix width, height and offsets from
 * the layout code first. The label constructor then builds the frame through createFrame and adds
 * the label views, and removeAllViews rebuilds them the same way. The static showing and current
 * fields are shared by every instance: a show call claims them, checkTimeout dismisses the current
 * overlay once its time limit passes, and dismiss releases them and calls the subclass onDismiss
 * hook. setCallback may set GameView.busy, and dispatchResult, dismiss and checkTimeout clear it.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import game.Dimens;
import game.GameView;

import java.util.Hashtable;

/**
 * 遮罩
 */
public abstract class Overlay extends RelativeLayout {
	
    /**
     * Overlay kind fixed by the constructor; -1 only on a field never passed through it.
     * setCallback sets GameView.busy for kinds 6 and above, and checkTimeout tests for kind 6.
     */
    public short type = -1;
	/**
	 * Layout code read in the constructor to pick the box size and offsets, and again in
	 * addChoices, where 24 selects different label text size, height and spacing. A zero or
	 * negative code skips the whole size chain, so every size and offset stays 0.
	 */
	public short layoutType = -1;
	
	/**
	 * Milliseconds at which a show call put up the loading layer. checkTimeout measures the
	 * current overlay's age from it, and dismiss puts it back to -1.
	 */
	public long showTime = -1L;
	/**
	 * Id passed to the show call; dismiss resets it to -1.
	 */
	public int showId = -1;
	/**
	 * dismiss acts only while this is true. Both show methods set it, and checkTimeout sets it on
	 * a non-pending current overlay before dismissing it so that the dismissal is not skipped.
	 */
	public boolean pending = true;
	public String message = "";
	
	/**
	 * Shared by all overlays: set by a show call and cleared by dismiss. A show call goes ahead
	 * only if this is false or current is null, which keeps a second loading layer from stacking
	 * on the first.
	 */
	public static boolean showing = false;
	/**
	 * The overlay whose loading layer was last shown; checkTimeout reads its showTime and pending
	 * flag and dismisses it, and dismiss sets it back to null.
	 */
	public static Overlay current = null;
	
	/**
	 * Set to true by showLoading only. checkTimeout reads it from the instance it runs on to
	 * choose a 2000 ms limit instead of 15000 ms; showLoadingWithBackground leaves it unchanged.
	 */
	private boolean shortTimeout = false;
	
	/**
	 * Box size in pixels, set by the constructor from the layout code; addChoices sizes the frame
	 * from width and height.
	 */
	public int width = 0;
	public int height = 0;
	/**
	 * layoutGravity and textGravity hold RelativeLayout rule constants; the four offsets are pixel
	 * distances from the matching parent edges, chosen per layout code.
	 */
	public int layoutGravity = 0;
	public int textGravity = 0;
	public int leftOffset = 0;
	public int topOffset = 0;
	public int rightOffset = 0;
	public int bottomOffset = 0;
	public int padding = 0;
	public int fillWidth = 0;
    
	public boolean isShowLastLayout() {
		return showLastLayout;
	}
	
	/**
	 * Reported by isShowLastLayout and toString; nothing in this class assigns it, so it keeps its
	 * false default here.
	 */
	private boolean showLastLayout = false;
	
    /**
     * Receiver of dispatchResult, set by setCallback. While it is null, results are dropped but
     * busy is still cleared.
     */
    private ViewCallback callback = null;
    
    private Hashtable cache = new Hashtable();
    
    /**
     * Full-screen layer made by a show call and removed by dismiss; the loading image is its only
     * child.
     */
    private RelativeLayout overlay = null;
    
    public byte payload[] = new byte[0];
    
    /**
     * Index of the highlighted label and of the sub-label row that addChoices shows. If it is not
     * below labels.length, no labels are drawn.
     */
    public int selectedIndex = 0;
    
    /**
     * Index of the highlighted sub-label within the row chosen by selectedIndex; the row is drawn
     * only if it is longer than this index.
     */
    public int selectedSubIndex = 0;
    
    /**
     * Five design-unit numbers for the sub-label row, by index: 0 left start, 1 top, 2 gap, 3
     * width, 4 height. Every value goes through Dimens.dp before use.
     */
    private int layoutMetrics[] = null;
    
    /**
     * One entry per label in the left column; null entries are skipped and leave no gap.
     */
    private String[] labels = null;
    
    /**
     * One row of sub-label texts per label; only the row at selectedIndex is drawn, and null
     * entries in it are skipped.
     */
    private String[][] subLabels = null;
    
    /**
     * Set only by the label constructor. addChoices returns at once without it, so an overlay from
     * the plain constructor never gets a frame, not even from removeAllViews.
     */
    private boolean hasButtons = false;
    
    public int anchor = -1;
    
    /**
     * Makes createFrame use its second set of edge images and fill colour. The public
     * four-argument constructor always passes false.
     */
    private boolean compact = false;
    
    /**
     * Plain overlay: sizes the box from the layout code but adds no frame or labels.
     */
    public Overlay(Context context, short type, short layoutType) {
    	this(context, type, layoutType, false);
    }
    
    /**
     * Fills the size fields from the layout code through one long if-else chain, where each branch
     * sets all eight fields. A code that matches no branch leaves them all at 0.
     */
    private Overlay(Context context, short type, short layoutType, boolean compact) {
    	super(context);
    	 this.compact = compact;
        this.type = type;
        this.layoutType = layoutType;
        if (layoutType > 0) {
        	// Most layouts are centred in the screen height minus this scaled 60-pixel title
        	// strip. Layouts 32, 24, 56, 69, 66 and 57 centre on the full height without it. If
        	// Dimens.dp returned its argument and the screen were 720 high, a 435-high box gets
        	// a top offset of (720 - 435 - 60) / 2 = 112.
        	int imgTitleHeight = Dimens.dp(60);
        	if(layoutType == 1){
        		this.width = Dimens.dp(400);//宽度
        		this.height = Dimens.dp(435);//高度
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		// Horizontal centring here uses contentWidth, where codes such as 41 and 31 use
        		// screenWidth. With contentWidth 800 and a 400-wide box, the left offset is 200.
        		this.leftOffset = (Dimens.contentWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	} else if (layoutType == 68) {
                 this.width = Dimens.dp(380);//宽度
                 this.height = Dimens.dp(435);//高度
                 this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                 this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                 this.leftOffset = (Dimens.contentWidth - width) / 2;
                 this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                 this.rightOffset = 0;
                 this.bottomOffset = 0;
             } else if(layoutType == 2){
        		 this.width = Dimens.dp(410);//宽度
        		 this.height = Dimens.dp(435);//高度
        		 // Right-anchored: the centring margin goes into rightOffset and leftOffset is 0,
        		 // so a 410-wide box in an 800 content width sits 195 from the right edge.
        		 this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
        		 this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		 this.leftOffset = (0);
        		 this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		 this.rightOffset = (Dimens.contentWidth - width) / 2;
        		 this.bottomOffset = 0;
        	} else if(layoutType == 67){
	       		this.width = Dimens.dp(380);//宽度
	       		this.height = Dimens.dp(435);//高度
	       		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
	       		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
	       		this.leftOffset = (0);
	       		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
	       		this.rightOffset = (Dimens.contentWidth - width) / 2;
	       		this.bottomOffset = 0;
        	} else if (layoutType == 70) {
                this.width = Dimens.dp(380);//宽度
                this.height = Dimens.dp(435);//高度
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = (Dimens.contentWidth - width) / 2;
                this.bottomOffset = 0;
            }else if (layoutType == 41) {
                 this.width = Dimens.dp(390);  //宽度
                 this.height = Dimens.dp(390); //高度
                 this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                 this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                 // Centred across the full screen width rather than contentWidth.
                 this.leftOffset = (Dimens.screenWidth - width) / 2;
                 this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                 this.rightOffset = 0;
                 this.bottomOffset = 0;
             }else if(layoutType == 31){
        		this.width = Dimens.dp(400);
        		this.height = Dimens.dp(300);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 40){
        		this.width = Dimens.dp(350);
        		this.height = Dimens.dp(250);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 37){
                this.width = Dimens.dp(400);
                this.height = Dimens.dp(350);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if(layoutType == 55){
                this.width = Dimens.dp(400);
                this.height = Dimens.dp(300);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
        	}else if(layoutType == 38){
        		this.width = Dimens.dp(400);
        		this.height = Dimens.dp(350);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 39){
        		this.width = Dimens.dp(400);
        		this.height = Dimens.dp(350);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 49){
    			this.width = Dimens.dp(450);
    			this.height = Dimens.dp(400);
    			this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
    			this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
    			this.leftOffset = (Dimens.screenWidth - width) / 2;
    			this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
    			this.rightOffset = 0;
    			this.bottomOffset = 0;
    		}else if(layoutType == 32){
        		this.width = Dimens.dp(480);
        		this.height = Dimens.dp(400);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 3){
        		this.width = Dimens.dp(300);
        		this.height = Dimens.dp(220);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 45){
        		this.width = Dimens.dp(400);
        		this.height = Dimens.dp(250);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if (layoutType == 46) {
                this.width = Dimens.dp(240);
                this.height = Dimens.dp(180);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_BOTTOM;
                // Codes 46 and 60 are not centred. Fixed offsets place a 240 by 180 box from the
                // right and bottom edges, with bottom text gravity instead of top.
                this.leftOffset = Dimens.dp(10);
                this.topOffset = Dimens.dp(20);
                this.rightOffset = Dimens.dp(310);
                this.bottomOffset = Dimens.dp(70);
            } else if (layoutType == 60) {
                this.width = Dimens.dp(240);
                this.height = Dimens.dp(180);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_BOTTOM;
                this.leftOffset = Dimens.dp(10);
                this.topOffset = Dimens.dp(20);
                this.rightOffset = Dimens.dp(310);
                this.bottomOffset = Dimens.dp(70);
            }else if (layoutType == 5) {
                this.width = Dimens.dp(390);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = (Dimens.contentWidth - width) / 2;
                this.bottomOffset = 0;
            } else if (layoutType == 6) {
                this.width = Dimens.dp(390);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = (Dimens.contentWidth - width) / 2;
                this.bottomOffset = 0;
            }else if (layoutType == 65) {
                this.width = Dimens.dp(380);
                this.height = Dimens.dp(440);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.contentWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 7) {
                this.width = Dimens.dp(640);
                this.height = Dimens.dp(420);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 36) {
                this.width = Dimens.dp(400);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;;
                this.rightOffset = (Dimens.contentWidth - width) / 2;
                this.bottomOffset = 0;
            }else if (layoutType == 8) {
                this.width = Dimens.dp(410);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.contentWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 34) {
                this.width = Dimens.dp(410);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.contentWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 43) {
                this.width = Dimens.dp(410);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.contentWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 54) {
                this.width = Dimens.dp(410);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.contentWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 44) {
                this.width = Dimens.dp(390);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.contentWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 35) {
                this.width = Dimens.dp(380);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.contentWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 9) {
                this.width = Dimens.dp(385);
                this.height = Dimens.dp(360);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            } else if (layoutType == 72) {
                this.width = Dimens.dp(385);
                this.height = Dimens.dp(220);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 63) {
                this.width = Dimens.dp(385);
                this.height = Dimens.dp(360);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            } else if (layoutType == 71) {
                this.width = Dimens.dp(640);
                this.height = Dimens.dp(430);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 62) {
                this.width = Dimens.dp(410);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = (Dimens.contentWidth - width) / 2;
                this.bottomOffset = 0;
            }else if (layoutType == 61) {
                this.width = Dimens.dp(365);
                this.height = Dimens.dp(310);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 59) {
                this.width = Dimens.dp(390);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = (Dimens.contentWidth - width) / 2;
                this.bottomOffset = 0;
            }else if (layoutType == 58) {
                this.width = Dimens.dp(350);
                this.height = Dimens.dp(360);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 51) {
                this.width = Dimens.dp(420);
                this.height = Dimens.dp(400);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 52) {
                this.width = Dimens.dp(390);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = (Dimens.contentWidth - width) / 2;
                this.bottomOffset = 0;
            }else if (layoutType == 10) {
                // Full-screen box with every offset 0; codes 12 and 42 set the same values.
                this.width = Dimens.screenWidth;
                this.height = Dimens.screenHeight;
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (0);
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 11) {
                this.width = Dimens.dp(385);
                this.height = Dimens.dp(345);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) / 2;
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 12) {
                this.width = Dimens.screenWidth;
                this.height = Dimens.screenHeight;
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (0);
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if(layoutType == 13){
            	this.width = Dimens.dp(385);
            	this.height = Dimens.dp(400);
            	this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
            	this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
            	this.leftOffset = (Dimens.contentWidth - width) / 2;
            	this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
            	this.rightOffset = 0;
            	this.bottomOffset = 0;
            }else if(layoutType == 14){
   	     		this.width = Dimens.dp(390);
   	    		this.height = Dimens.dp(435);
    	 		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
    	 		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
    			this.leftOffset = (Dimens.contentWidth - width) / 2;
    			this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
    			this.rightOffset = 0;
    			this.bottomOffset = 0;
            }else if(layoutType == 15){
   	     		this.width = Dimens.dp(430);
   	     		this.height = Dimens.dp(435);
    	 		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
    	 		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
    			this.leftOffset = (Dimens.contentWidth - width) / 2;
    			this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
    			this.rightOffset = 0;
    			this.bottomOffset = 0;
            }else if(layoutType == 16){
   	     		this.width = Dimens.dp(430);
   	     		this.height = Dimens.dp(435);
    	 		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
    	 		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
    			this.leftOffset = (Dimens.contentWidth - width) / 2;
    			this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
    			this.rightOffset = 0;
    			this.bottomOffset = 0;
            }else if(layoutType == 17){
            	this.width = Dimens.dp(640);
            	this.height = Dimens.dp(400);
            	this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
            	this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
            	// Here >> 1 halves like / 2 when the difference is zero or positive. When the box
            	// is larger than the space, it rounds down instead of toward zero: a difference of
            	// -5 gives -3 here, where / 2 gives -2.
            	this.leftOffset = (Dimens.screenWidth - width) >> 1;
            	this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
            	this.rightOffset = 0;
            	this.bottomOffset = 0;
            }else if(layoutType == 33){
            	this.width = Dimens.dp(640);
            	this.height = Dimens.dp(430);
            	this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
            	this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
            	this.leftOffset = (Dimens.screenWidth - width) >> 1;
            	this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
            	this.rightOffset = 0;
            	this.bottomOffset = 0;
            }else if(layoutType == 47){
        		this.width = Dimens.dp(640);
        		this.height = Dimens.dp(430);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) >> 1;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 64){
        		this.width = Dimens.dp(640);
        		this.height = Dimens.dp(430);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) >> 1;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 48){
        		this.width = Dimens.dp(700);
        		this.height = Dimens.dp(430);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) >> 1;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 53){
        		this.width = Dimens.dp(550);
        		this.height = Dimens.dp(410);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) >> 1;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 50){
        		this.width = Dimens.dp(700);
        		this.height = Dimens.dp(430);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) >> 1;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 29){
        		this.width = Dimens.dp(390);
        		this.height = Dimens.dp(435);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) >> 1;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 30){
        		this.width = Dimens.dp(390);
        		this.height = Dimens.dp(345);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) >> 1;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 18){
        		this.width = Dimens.dp(390);
        		this.height = Dimens.dp(410);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) >> 1;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 19){
        		this.width = Dimens.dp(375);
        		this.height = Dimens.dp(310);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		// Fixed 375 by 310 box placed at the origin, with no centring.
        		this.leftOffset = (0);
        		this.topOffset = (0);
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if (layoutType == 20) {
                this.width = Dimens.dp(390);
                this.height = Dimens.dp(400);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = (Dimens.contentWidth - width) / 2;
                this.bottomOffset = 0;
            }else if (layoutType == 21) {
                this.width = Dimens.dp(390);
                this.height = Dimens.dp(435);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (0);
                this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
                this.rightOffset = (Dimens.contentWidth - width) / 2;
                this.bottomOffset = 0;
            }else if(layoutType==22){
        		this.width = Dimens.dp(390);
        		this.height = Dimens.dp(435);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.contentWidth - width) >> 1;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) >> 1;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType==23){
        		this.width = Dimens.dp(390);
        		this.height = Dimens.dp(435);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (0);
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = (Dimens.contentWidth - width) / 2;
        		this.bottomOffset = 0;
        	}else if (layoutType == 24) {
                // In addChoices this code also switches the labels to 20-unit text and 100-high
                // boxes spaced 104 apart.
                this.width = Dimens.dp(700);
                this.height = Dimens.dp(460);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) >> 1;
                this.topOffset = (Dimens.screenHeight - height) >> 1;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 56) {
                this.width = Dimens.dp(700);
                this.height = Dimens.dp(460);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) >> 1;
                this.topOffset = (Dimens.screenHeight - height) >> 1;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            } else if (layoutType == 69) {
                this.width = Dimens.dp(580);
                this.height = Dimens.dp(360);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) >> 1;
                this.topOffset = (Dimens.screenHeight - height) >> 1;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 66) {
                this.width = Dimens.dp(700);
                this.height = Dimens.dp(460);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) >> 1;
                this.topOffset = (Dimens.screenHeight - height) >> 1;
                this.rightOffset = 0;
                this.bottomOffset = 0;
            }else if (layoutType == 57) {
                this.width = Dimens.dp(700);
                this.height = Dimens.dp(460);
                this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
                this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
                this.leftOffset = (Dimens.screenWidth - width) >> 1;
                this.topOffset = (Dimens.screenHeight - height) >> 1;
                this.rightOffset = 0;
                this.bottomOffset = 0;
        	}else if(layoutType == 25){
        		this.width = Dimens.dp(300);
        		this.height = Dimens.dp(300);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.screenWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 26){
        		this.width = Dimens.dp(410);
        		this.height = Dimens.dp(435);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.contentWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}else if(layoutType == 27){
        		this.width = Dimens.dp(390);
        		this.height = Dimens.dp(435);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_RIGHT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (0);
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = (Dimens.contentWidth - width) / 2;
        		this.bottomOffset = 0;
        	}else if(layoutType == 28){
        		this.width = Dimens.dp(390);
        		this.height = Dimens.dp(435);
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (Dimens.contentWidth - width) / 2;
        		this.topOffset = (Dimens.screenHeight - height-imgTitleHeight) / 2;
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	} else if(layoutType == 42){
        		this.width = Dimens.screenWidth;
        		this.height = Dimens.screenHeight;
        		this.layoutGravity =  RelativeLayout.ALIGN_PARENT_LEFT;
        		this.textGravity = RelativeLayout.ALIGN_PARENT_TOP;
        		this.leftOffset = (0);
        		this.topOffset = (0);
        		this.rightOffset = 0;
        		this.bottomOffset = 0;
        	}
        }
        // Stamps GameView.lastLoginTime with the construction time. The label constructor stamps
        // it again after building its views.
        GameView.lastLoginTime=System.currentTimeMillis();
    }            
    
    /**
     * Non-compact form of the label constructor.
     */
    public Overlay(Context context, short type, short layoutType, String[] labels, String[][] subLabels, int[] layoutMetrics, int selectedIndex, int selectedSubIndex) {
        this(context, type, layoutType, labels, subLabels, layoutMetrics, selectedIndex, selectedSubIndex, false);
    }
    
    /**
     * Builds a boxed overlay with a column of labels down the left side and a row of sub-labels
     * for the selected label. Every position is in unscaled design units and goes through
     * Dimens.dp.
     */
    public Overlay(Context context, short type, short layoutType, String[] labels, String[][] subLabels, int[] layoutMetrics, int selectedIndex, int selectedSubIndex, boolean compact) {
    	// Runs first because addChoices, called below, reads the width and height it sets.
    	this(context, type, layoutType,compact);
    	this.hasButtons = true;
    	// A missing or short metrics array is replaced by the defaults, so the index reads 0 to 4
    	// in addChoices stay in range. A longer array is kept as it is, and its extra entries are
    	// ignored.
    	if(layoutMetrics == null || layoutMetrics.length < 5){
    		layoutMetrics = new int[]{60, 27, 10, 58, 38};
    	}
    	this.layoutMetrics = layoutMetrics;
    	this.selectedIndex = selectedIndex;
    	this.selectedSubIndex = selectedSubIndex;
    	this.labels = labels;
    	this.subLabels = subLabels;
    	// The fields set above must all be in place before this call, since addChoices reads
    	// labels, subLabels, the indexes and layoutMetrics.
    	addChoices(context);
    	GameView.lastLoginTime=System.currentTimeMillis();
    }
    
    public abstract void update();
    
    /**
     * Claims the shared showing and current slot and adds a full-screen layer with a 70-unit
     * loading image centred in it. It does this only when no other overlay is both current and
     * showing; otherwise nothing happens. Unlike showLoadingWithBackground, it selects the 2000 ms
     * timeout and never colours the layer.
     */
    protected final void showLoading(int showId, boolean closable, boolean closeAllOverlays, boolean showTimeout, String message) {
        if (current == null || !showing) {
            current = this;
            this.showId = showId;
            this.pending = true;
            showing = true;
            this.shortTimeout = true;
            this.message = message;
            this.showTime = System.currentTimeMillis();
            this.overlay = new RelativeLayout(this.getContext());
            // The layer is screen-sized in pixels, not design units, so it covers everything
            // behind the overlay.
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(Dimens.screenWidth, Dimens.screenHeight);
            this.addView(overlay, overlayParams);
            // Setting a click listener makes the layer clickable, so taps anywhere on it are
            // handled here instead of reaching views below it.
            this.overlay.setOnClickListener(new IdleClickListener(this));
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(Dimens.dp(70), Dimens.dp(70));
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ImageView loadingView = new ImageView(getContext());
            loadingView.setId(10001);
            loadingView.setBackgroundResource(2130968581);
            overlay.addView(loadingView, imageParams);
            // The background resource must inflate to an AnimationDrawable, or this cast throws
            // ClassCastException. The drawable is then handed to a listener registered for the
            // view tree's pre-draw pass.
            AnimationDrawable frameAnimation = (AnimationDrawable) loadingView.getBackground();
            loadingView.getViewTreeObserver().addOnPreDrawListener(
            		new AnimationStartListener(this,frameAnimation));
        }
    }
    
	/**
	 * Builds the framed panel and label views for an overlay made by the label constructor, and
	 * does nothing for any other overlay. It only adds views and never removes earlier ones, which
	 * is why removeAllViews clears first and then calls it.
	 */
	public final void addChoices(Context context){
    	if(!hasButtons){
    		return;
    	}
    	// Local padding, not the field of the same name: a left margin of 40 units on the frame
    	// when there are two or more labels, which leaves a strip on the left for the label
    	// column. With zero or one label, the frame starts at the left edge.
    	int padding = 0;
    	if(labels!=null && labels.length>1){
    		padding = Dimens.dp(40);
    	}
    	// The frame's inner area is 12 smaller than the box on each axis, and createFrame adds a
    	// 12 margin on every side. If Dimens.dp returned its argument, a 400-wide box gives an
    	// inner width of 388 and an outer width of 412.
    	RelativeLayout rl = Overlay.createFrame(getContext(), width-Dimens.dp(12), height-Dimens.dp(12), compact);
    	// With a listener attached, the frame is clickable, so taps on the panel are handled there
    	// and do not fall through to views behind it.
    	rl.setOnClickListener(new NoOpClickListener(this));
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    	// Top and right margins of 12 units; the left margin is the label-column padding worked
    	// out above.
    	params.setMargins(padding, Dimens.dp(12), Dimens.dp(12), 0);
    	addView(rl, params);
    	// Labels are drawn only when selectedIndex is below labels.length. A negative index passes
    	// this test and simply leaves every label unselected.
    	if (labels != null && labels.length > selectedIndex) {
    		// Counts only non-null labels, so positions close up over null entries.
    		int count = 0;
    		for (int i = 0; i < labels.length; i++) {
    			if (labels[i] != null) {
    				TextView tv = new TextView(getContext());
    				tv.setGravity(Gravity.CENTER);
    				tv.setPadding(Dimens.dp(4), 0, 0, 0);
    				// Layout code 24 uses 20-unit text for the labels, and every other code uses
    				// 24. Both go through Dimens.scaleText.
    				if(this.layoutType == 24){
    					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(20));
    				}else{
    					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(24));
    				}
    				// The selected label gets its own background resource, text colour and a
    				// 1-pixel shadow layer. Every other label gets the other background and colour
    				// and no shadow.
    				if (i == selectedIndex) {
    					tv.setBackgroundResource(2130838250);
    					tv.setTextColor(0xffffd630);
    					tv.setShadowLayer(1, 1, 1,
    							0xff000000);
    				} else {
    					tv.setBackgroundResource(2130838251);
    					tv.setTextColor(0xffdbfff3);
    				}
    				// The listener receives the array index i, not the display position count, so
    				// nulls earlier in the array do not change which label a tap refers to.
    				tv.setOnClickListener(new DebouncedItemClickListener(this,
    						i));
    				tv.setText(labels[i]);
    				RelativeLayout.LayoutParams labelParams;
    				// Label boxes stack down the left side. By default each is 42 by 86, with its
    				// top at 70 + 95 per shown label, so the third shown label's top is 260. For
    				// code 24 each is 42 by 100, with its top at 30 + 104 per label, so the third
    				// starts at 238.
    				if(this.layoutType == 24){
    					labelParams = new RelativeLayout.LayoutParams(
    							Dimens.dp(42), Dimens.dp(100));
    					labelParams.setMargins(Dimens.dp(3), Dimens
    							.dp((count * 104) + 30), 0, 0);
    				}else{
    					labelParams = new RelativeLayout.LayoutParams(
    							Dimens.dp(42), Dimens.dp(86));
    					labelParams.setMargins(Dimens.dp(3), Dimens
    							.dp((count * 95) + 70), 0, 0);
    				}
    				addView(tv, labelParams);
    				count++;
    			}
    		}
    	}
    	
    	// The sub-label row is subLabels[selectedIndex]. It is drawn only if that row is non-null
    	// and longer than selectedSubIndex.
    	if (subLabels != null && subLabels.length > selectedIndex) {
    		String _subLabels[] = subLabels[selectedIndex];
    		if (_subLabels != null
    				&& _subLabels.length > selectedSubIndex) {
    			int count = 0;
    			for (int i = 0; i < _subLabels.length; i++) {
    				if (_subLabels[i] != null) {
    					TextView tv = new TextView(getContext());
    					tv.setGravity(Gravity.CENTER);
    					// Sub-labels use a fixed 19.6-unit text size scaled by Dimens.scaleText,
    					// whatever the layout code.
    					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(19.6f));
    					tv.setPadding(0, 0, 0, Dimens.dp(4));
    					// The selected sub-label gets one background and text colour pair, and all
    					// the others get the second pair.
    					if (i == selectedSubIndex) {
    						tv.setBackgroundResource(2130838201);
    						tv.setTextColor(0xffced71a);
    					} else {
    						tv.setBackgroundResource(2130838203);
    						tv.setTextColor(0xff73f591);
    					}
    					// As with the labels, the listener receives the array index i, so null
    					// entries do not shift the mapping.
    					tv.setOnClickListener(new ItemClickListener3(
    							this, i));
    					tv.setText(_subLabels[i]);
    					// Left edge = start + (width + gap) * count. With the default metrics {60,
    					// 27, 10, 58, 38}, the first three shown sub-labels start at 60, 128 and
    					// 196, each 58 by 38 with its top at 27.
    					int metrics = layoutMetrics[0]
    					        					+ (layoutMetrics[3] + layoutMetrics[2])
    					        					* count;
    					int w = layoutMetrics[3];
    					int h = layoutMetrics[4];
    					int pt = layoutMetrics[1];
    					int pl = metrics;
    					RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(
    							Dimens.dp(w), Dimens.dp(h));
    					// Every position and size is in design units until Dimens.dp converts it
    					// here.
    					labelParams.setMargins(Dimens.dp(pl), Dimens.dp(pt), 0, 0);
    					addView(tv, labelParams);
    					count++;
    				}
    			}
    		}
    	}
    }
    
    public abstract void onDrawOverlay(Canvas canvas, Paint paint);
    
    /**
     * Stores the receiver for dispatchResult. The condition holds exactly for types 6 and above,
     * and for those it sets GameView.busy, which dispatchResult, dismiss and checkTimeout clear.
     */
    public final void setCallback(ViewCallback callback) {
        if (this.type != 1 && this.type >= 6) {
        	GameView.busy = true;
        }
        this.callback = callback;
    }
    
    public abstract void reset();
    
    /**
     * Runs the same claim-and-show steps as showLoading, with two differences. The layer gets a
     * background colour only when showBackground is true, and shortTimeout is left alone, so
     * checkTimeout keeps the limit it already had: 15000 ms on an overlay that showLoading never
     * touched.
     */
    public final void showLoadingWithBackground(int showId, boolean closable, boolean showBackground, boolean closeAllOverlays, String message) {
        if (current == null || !showing) {
            current = this;
            this.showId = showId;
            this.pending = true;
            showing = true;
            this.message = message;
            this.showTime = System.currentTimeMillis();
            this.overlay = new RelativeLayout(this.getContext());
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(Dimens.screenWidth, Dimens.screenHeight);
            // The colour goes on the full-screen layer, behind the loading image, so the whole
            // screen is tinted while it shows.
            if (showBackground) {
                overlay.setBackgroundColor(0x7f7f7f7f);
            }
            this.addView(overlay, overlayParams);
            // This click listener makes the layer clickable, so taps anywhere on it are handled
            // here and do not reach views below it.
            this.overlay.setOnClickListener(new EmptyClickListener4(this));
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(Dimens.dp(70), Dimens.dp(70));
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ImageView loadingView = new ImageView(getContext());
            loadingView.setId(10001);
            loadingView.setBackgroundResource(2130968581);
            overlay.addView(loadingView, imageParams);
            // Same cast as in showLoading, so the same resource must be an AnimationDrawable. The
            // drawable goes to a different pre-draw listener class.
            AnimationDrawable frameAnimation = (AnimationDrawable) loadingView.getBackground();
            loadingView.getViewTreeObserver().addOnPreDrawListener(
            		new FrameAnimationStarter(this,frameAnimation));
        }
    }
    
    /**
     * Subclass hook that runs last in dismiss, after the layer has been removed and the shared
     * state reset.
     */
    public abstract void onDismiss();
    
    /**
     * Forwards the response and this overlay to the callback, if one is set. busy is cleared
     * either way, ending the busy state that setCallback starts for types 6 and above.
     */
    protected final void dispatchResult(int response) {
        if (this.callback != null) {
            this.callback.onViewStateChanged(this, response);
        }
        GameView.busy = false;
    }
    
    /**
     * Does nothing unless pending is true. Otherwise it frees the shared showing and current slot
     * without checking that this overlay holds it, resets showId and showTime, clears busy,
     * removes the loading layer and then calls onDismiss.
     */
    public final void dismiss() {
        if (this.pending) {
            showing = false;
            current = null;
            showId = -1;
            showTime = -1L;
            GameView.busy = false;
            // Removing the layer also takes the loading image and its click listener with it.
            this.removeView(overlay);
            this.overlay = null;
            onDismiss();
        }
    }
    
    /**
     * Meant to be polled. It checks the age of the shared current overlay, but the limit comes
     * from this instance's shortTimeout: 2000 ms if set, otherwise 15000 ms. For example, a
     * current overlay shown at time 0 with a short limit is dismissed by the first check at or
     * after 2000.
     */
    public final void checkTimeout() {
        if (this.showing || current != null) {
            int timeout = shortTimeout == true ? 2000 : 15000;
            if (System.currentTimeMillis() - current.showTime >= timeout) {
                // busy is cleared as soon as the limit passes, before the dismissal.
                GameView.busy = false;
                // dismiss skips overlays that are not pending, so the flag is set first. The other
                // two branches dismiss directly, so every expired overlay is dismissed.
                if (!current.pending) {
                    current.pending = true;
                    current.dismiss();
                } else if (current.type == 6) {
                    current.dismiss();
                } else {
                    current.dismiss();
                }
            }
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        addChoices(getContext());
    }
    
    /**
     * Frame edge thickness in pixels, shared by all frames. Each createFrame call resets it to
     * Dimens.dp(12), so the initial 24 is replaced on the first call.
     */
    private static int margin = 24;
    
    /**
     * Public entry point that always builds the non-compact frame.
     */
    public static RelativeLayout createFrame(Context context, int width, int height) {
		return createFrame(context,width,height,false);
	}
    
    /**
     * Builds a frame whose filled centre is width by height, ringed by a band margin pixels thick:
     * four edge strips and four corner squares. The result is width + 2 * margin by height + 2 *
     * margin, so with margin 12 a 388 by 423 centre gives a 412 by 447 frame. compact selects the
     * second fill colour and image set.
     */
    private static RelativeLayout createFrame(Context context, int width, int height, boolean compact) {
		RelativeLayout rl = new RelativeLayout(context);
		margin=Dimens.dp(12);
		RelativeLayout.LayoutParams lp;
		lp = new RelativeLayout.LayoutParams(width, height);
		// The fill is inset by margin on all four sides, so the edge and corner pieces sit around
		// it rather than over it.
		lp.setMargins(margin, margin, margin, margin);
		ImageView view = new ImageView(context);
		if(compact){
			view.setBackgroundColor(0xc9b26b00);	
		}else {
			view.setBackgroundColor(0xc9066267);
		}
		rl.addView(view, lp);

		ImageView tb = new ImageView(context);
		if(compact){
			tb.setBackgroundResource(2130838266);
		}else {
			tb.setBackgroundResource(2130838244);
		}
		// Top edge: as wide as the fill and inset by margin on the left and right, so it runs
		// between the two top corners.
		lp = new RelativeLayout.LayoutParams(width, margin);
		lp.setMargins(margin, 0, margin, 0);
		rl.addView(tb, lp);

		tb = new ImageView(context);
		if(compact){
			tb.setBackgroundResource(2130838269);
		}else {
			tb.setBackgroundResource(2130838247);
		}
		// Bottom edge: same size and side insets as the top edge, aligned to the parent's bottom.
		lp = new RelativeLayout.LayoutParams(width, margin);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.setMargins(margin, 0, margin, 0);
		rl.addView(tb, lp);

		tb = new ImageView(context);
		if(compact){
			tb.setBackgroundResource(2130838267);
		}else {
			tb.setBackgroundResource(2130838245);
		}
		// Left edge: as tall as the fill and inset by margin at top and bottom, so it sits between
		// the two left corners.
		lp = new RelativeLayout.LayoutParams(margin, height);
		lp.setMargins(0, margin, 0, margin);
		rl.addView(tb, lp);

		tb = new ImageView(context);
		if(compact){
			tb.setBackgroundResource(2130838268);
		}else {
			tb.setBackgroundResource(2130838246);
		}
		// Right edge: same size and insets as the left edge, aligned to the parent's right.
		lp = new RelativeLayout.LayoutParams(margin, height);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.setMargins(0, margin, 0, margin);
		rl.addView(tb, lp);

		tb = new ImageView(context);
		if(compact){
			tb.setBackgroundResource(2130838262);
		}else {
			tb.setBackgroundResource(2130838240);
		}
		// Corner squares, margin on a side, are placed by alignment rules in this order: top-left,
		// bottom-left, bottom-right, top-right. A square with no rule sits at the top-left.
		lp = new RelativeLayout.LayoutParams(margin, margin);
		rl.addView(tb, lp);

		tb = new ImageView(context);
		if(compact){
			tb.setBackgroundResource(2130838264);
		}else {
			tb.setBackgroundResource(2130838242);
		}
		lp = new RelativeLayout.LayoutParams(margin, margin);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rl.addView(tb, lp);

		tb = new ImageView(context);
		if(compact){
			tb.setBackgroundResource(2130838265);
		}else {
			tb.setBackgroundResource(2130838243);
		}
		lp = new RelativeLayout.LayoutParams(margin, margin);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rl.addView(tb, lp);

		tb = new ImageView(context);
		if(compact){
			tb.setBackgroundResource(2130838263);
		}else {
			tb.setBackgroundResource(2130838241);
		}
		lp = new RelativeLayout.LayoutParams(margin, margin);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rl.addView(tb, lp);
		return rl;
	}
    
    @Override
    public String toString(){
    	// Text form with the overlay type and the showLastLayout flag only.
    	return new StringBuffer().append("type="+type).append(" isShowLastLayout="+showLastLayout).toString();
    }

}
