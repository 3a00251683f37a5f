/*
 * Builds a five-slot bottom navigation bar in code and reports taps as positions 0 to 4 through
 * OnRadioClickListener. Every slot's tap goes to onClick, which updates the RadioGroup's check and
 * calls selectTab; selectTab keeps the selected index in defaultPage and, with ignoreRepeatSelect
 * set, drops taps on the slot already selected. The text and icon setters address only the four
 * RadioButtons, in the order shop, cheap, house, mine, so their array index 2 lands on slot 3.
 */
package com.lanvira.house1consumer.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lanvira.house1consumer.R;

/**
 * Bottom bar of four RadioButtons with a center slot. onDraw paints a strip, a raised circle and
 * the center bitmap behind them. Every constructor calls init, which sets up paint, the bitmap
 * and the tabs.
 */
public class PhotoText extends RelativeLayout implements View.OnClickListener {


    /**
     * 每个view显示的资源图片
     */
    private int[] tabIcons = {
            R.drawable.layout_bottom_bar_select,
            R.drawable.layout_bottom_bar_two_select,
            R.drawable.layout_bottom_bar_four_select,
            R.drawable.layout_bottom_bar_five_select
    };


    /**
     * Resource decoded by init for the first center bitmap; both setCenterImage overloads
     * overwrite it with the new resource.
     */
    private int centerImageRes = R.mipmap.home;
    private RadioGroup tabGroup;
    private Bitmap centerBitmap;
    private Paint paint;
    private RadioButton shopTab;
    private RadioButton cheapTab;
    private RadioButton houseTab;
    private RadioButton mineTab;
    private RelativeLayout centerTab;
    /**
     * Radius of the raised circle; onDraw also uses it as the circle's center y, so the circle's
     * top sits at y 0.
     */
    private Float circleRadius = 100f;
    /**
     * Top gap of the bar: onDraw starts the strip this far down and buildTabs pads the RadioGroup
     * by it, so with radius 100 the circle rises 20 px above the strip.
     */
    private Float barPadding = 20f;
    /**
     * Added to the center bitmap's y in onDraw; positive values move the bitmap down.
     */
    private Float centerOffsetY = 0f;
    private Integer backgroundColor = Color.WHITE;
    private Integer textColor = Color.BLACK;
    /**
     * When true, selectTab ignores a tap on the index already held in defaultPage.
     */
    private Boolean ignoreRepeatSelect = true;
    /**
     * Index of the selected slot, 0 to 4 with 2 as the center; it starts at 2, so no RadioButton
     * is checked at first and a first tap on the center slot is dropped.
     */
    private Integer defaultPage = 2;

    /**
     * Scales origin by a matrix in one pass. With isFitWithin each axis only shrinks, and only
     * when its target is smaller; otherwise both axes stretch to exactly newWidth by newHeight.
     * Example, fit within 150 by 150: a 300 by 100 bitmap gets scales 0.5 and 1.0 and comes out
     * 150 by 100. The axes scale independently, so the aspect ratio can change.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight, boolean isFitWithin) {
        float scaleWidth;// 缩放图片的宽和高
        float scaleHeight;
        int width = origin.getWidth();// 原图的宽
        int height = origin.getHeight();// 原图的高
        Matrix matrix = new Matrix();
        // 默认不缩放
        scaleWidth = (float) width / width;
        scaleHeight = (float) height / height;
        if (isFitWithin) {
            if (newWidth < width) {
                scaleWidth = (float) newWidth / width;
            }
            if (newHeight < height) {
                scaleHeight = (float) newHeight / height;
            }

        } else {
            scaleWidth = (float) newWidth / width;
            scaleHeight = (float) newHeight / height;
        }

        matrix.postScale(scaleWidth, scaleHeight);// 按照比例缩放
        // The true argument turns on filtering of the scaled pixels.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height,
                matrix, true);
        return newBM;
    }

    private void applyDefaultPage(){
        setDefaultPage(defaultPage);
    }

    /**
     * 创建按钮
     */
    private void buildTabs(Context context) {
        // The slots are five equal-weight children of a horizontal RadioGroup that fills the bar:
        // shop, cheap, the center RelativeLayout, house and mine. This order fixes the 0 to 4
        // positions used by onClick.
        tabGroup = new RadioGroup(context);
        tabGroup.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        tabGroup.setPadding(0, barPadding.intValue(), 0, 0);
        tabGroup.setGravity(Gravity.CENTER_VERTICAL);
        tabGroup.setOrientation(LinearLayout.HORIZONTAL);

        shopTab = new RadioButton(context);
        // Width 0 with weight 1 splits the row equally, -2 is WRAP_CONTENT height, and
        // setButtonDrawable(null) hides the radio circle so only the text and top icon show.
        shopTab.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        shopTab.setGravity(Gravity.CENTER_HORIZONTAL);
        shopTab.setButtonDrawable(null);
        shopTab.setText("商城");
        shopTab.setTextSize(10f);
        shopTab.setTextColor(textColor);


        cheapTab = new RadioButton(context);
        cheapTab.setGravity(Gravity.CENTER_HORIZONTAL);
        cheapTab.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        cheapTab.setButtonDrawable(null);
        cheapTab.setText("便民");
        cheapTab.setTextSize(10f);
        cheapTab.setTextColor(textColor);

        centerTab = new RelativeLayout(context);
        // The center slot is a plain RelativeLayout filling the height, not a RadioButton, so the
        // group never checks it; onDraw paints the center image beneath it.
        centerTab.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        centerTab.setGravity(Gravity.CENTER_HORIZONTAL);

        houseTab = new RadioButton(context);
        houseTab.setGravity(Gravity.CENTER_HORIZONTAL);
        houseTab.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        houseTab.setButtonDrawable(null);
        houseTab.setText("房乐美");
        houseTab.setTextSize(10f);
        houseTab.setTextColor(textColor);

        mineTab = new RadioButton(context);
        mineTab.setGravity(Gravity.CENTER_HORIZONTAL);
        mineTab.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        mineTab.setButtonDrawable(null);
        mineTab.setText("我的");
        mineTab.setTextSize(10f);
        mineTab.setTextColor(textColor);

        // These run only after every tab exists, since both dereference the tab fields.
        setResourcePictures(tabIcons);
        applyDefaultPage();

        tabGroup.addView(shopTab);
        tabGroup.addView(cheapTab);
        tabGroup.addView(centerTab);
        tabGroup.addView(houseTab);
        tabGroup.addView(mineTab);
        this.addView(tabGroup);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing order: the strip from barPadding to the bottom, then the circle in the same
        // color centered at width/2 and y circleRadius, then the bitmap centered on the view and
        // shifted by centerOffsetY. Example, a 1080 by 160 bar with a 150 by 150 bitmap: strip
        // from y 20, circle center (540, 100), bitmap at (465, 5). Children are drawn after
        // onDraw, so the tabs appear over these shapes.
        paint.setColor(backgroundColor);
        canvas.drawRect(0, barPadding, this.getWidth(), this.getHeight(), paint);
        canvas.drawCircle(this.getWidth() / 2, circleRadius, circleRadius, paint);
        canvas.drawBitmap(centerBitmap, this.getWidth() / 2 - centerBitmap.getWidth() / 2, this.getHeight() / 2 - centerBitmap.getHeight() / 2 + centerOffsetY, paint);

    }

    @Override
    public void onClick(View v) {
        // Checks the tapped child by its id; the center RelativeLayout has no id set here, so
        // tapping it passes View.NO_ID, which clears the checked RadioButton.
        tabGroup.check(v.getId());
        // Maps the view to its slot position, matching the order the children were added in
        // buildTabs.
        if (v == shopTab) {
            selectTab(0);
        } else if (v == cheapTab) {
            selectTab(1);
        } else if (v == centerTab) {
            selectTab(2);
        } else if (v == houseTab) {
            selectTab(3);
        } else if (v == mineTab) {
            selectTab(4);
        }
    }

    private OnRadioClickListener radioClickListener;
    public interface OnRadioClickListener{
        void onRadioClick(int position);
    }

    /**
     * Decodes res and fits it within 150 by 150 without enlarging it, then redraws.
     */
    public void setCenterImage(int res) {
        centerImageRes = res;
        centerBitmap = BitmapFactory.decodeResource(getResources(), res);
        centerBitmap = scaleBitmap(centerBitmap, 150, 150, true);
        this.invalidate();
    }

    /**
     * Stores page and checks the matching RadioButton; 2 is only stored, since the center is not a
     * RadioButton, and values outside 0 to 4 are stored without checking anything. Unlike onClick,
     * it does not notify the listener.
     */
    public void setDefaultPage(Integer page) {
        defaultPage = page;
        switch (page) {
            case 0:
                shopTab.setChecked(true);
                break;
            case 1:
                cheapTab.setChecked(true);
                break;
            case 2:
                break;
            case 3:
                houseTab.setChecked(true);
                break;
            case 4:
                mineTab.setChecked(true);
                break;
        }
    }

    public void setOnRadioClickListener(OnRadioClickListener listener){
        this.radioClickListener = listener;
    }

    /**
     * Logs the array length; only exactly four labels are applied, in the order shop, cheap,
     * house, mine, and any other count leaves the labels unchanged.
     */
    public void setRadioText(String[] s){
        Log.e("setRadioText","s: "+s.length);
        if(s.length != 4){
            return;
        }
        shopTab.setText(s[0]);
        cheapTab.setText(s[1]);
        houseTab.setText(s[2]);
        mineTab.setText(s[3]);
    }

    /**
     * Sets each icon as the top compound drawable at its intrinsic size; an array of any length
     * but four is logged and ignored.
     */
    public void setResourcePictures(int[] tabIres){
        if(tabIres.length != 4){
            Log.e("setResourcePictures","MainBottomBar中所提供的图片资源必须为4个: ");
            return;
        }
        shopTab.setCompoundDrawablesRelativeWithIntrinsicBounds(null,getResources().getDrawable(tabIres[0]),null,null);
        cheapTab.setCompoundDrawablesRelativeWithIntrinsicBounds(null,getResources().getDrawable(tabIres[1]),null,null);
        houseTab.setCompoundDrawablesRelativeWithIntrinsicBounds(null,getResources().getDrawable(tabIres[2]),null,null);
        mineTab.setCompoundDrawablesRelativeWithIntrinsicBounds(null,getResources().getDrawable(tabIres[3]),null,null);
    }

    /**
     * Unlike the one-argument overload, this stretches the bitmap to exactly width by height,
     * enlarging or squashing as needed; for example, 64 by 64 to 120 by 80 uses scales 1.875 and
     * 1.25.
     */
    public void setCenterImage(int res, int width, int height) {
        centerImageRes = res;
        centerBitmap = BitmapFactory.decodeResource(getResources(), res);
        centerBitmap = scaleBitmap(centerBitmap, width, height, false);
        this.invalidate();
    }

    /**
     * Order matters: paint and centerBitmap must exist before the first onDraw, and the tabs must
     * be built before listeners are bound to them.
     */
    private void init(Context context) {
        paint = new Paint();
        centerBitmap = BitmapFactory.decodeResource(getResources(), centerImageRes);
        centerBitmap = scaleBitmap(centerBitmap, 150, 150, true);
        // Makes the view's own background transparent, so only the strip and circle drawn in
        // onDraw show.
        setBackgroundColor(Color.TRANSPARENT);
        setGravity(CENTER_HORIZONTAL);

        buildTabs(context);
        bindClickListeners();
    }

    private void bindClickListeners() {
        shopTab.setOnClickListener(this);
        cheapTab.setOnClickListener(this);
        houseTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        centerTab.setOnClickListener(this);
    }

    /**
     * With the default ignoreRepeatSelect, repeated taps on the selected slot do nothing.
     * Otherwise the index becomes the new defaultPage and goes to the listener, which has to be
     * set through setOnRadioClickListener before the first tap.
     */
    private void selectTab(int index) {
        if (ignoreRepeatSelect && index == defaultPage) {
            return;
        }
        defaultPage = index;
        radioClickListener.onRadioClick(index);
    }

    public PhotoText(Context context) {
        super(context);
        init(context);
    }

    public PhotoText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
