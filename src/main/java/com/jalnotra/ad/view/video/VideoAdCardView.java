/*
 * Builds a white card with an icon, a bold one-line title, a two-line subtitle and a centred
 * button label, all created and added as children in the constructor. setData must run only after
 * the card has layout params, because setTextSize derives padding from getLayoutParams().width; it
 * then decodes the icon file and fills the three texts. onLayout places the children by their
 * fixed ids whenever the card's bounds change. destroyView recycles the decoded icon bitmap.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.utils.AdLogger;

import java.lang.ref.SoftReference;

public class VideoAdCardView extends RelativeLayout {
	/**
	 * Fixed ids let onLayout tell the children apart and let the RIGHT_OF and BELOW rules refer to
	 * siblings, so the four values must stay distinct.
	 */
	public final int titleId = 20001;
	public final int subTitleId = 20002;
	public final int buttonTextId = 20003;
	public final int iconId = 20004;
	public ImageView icon = null;
	public TextView title = null;//标题
	public TextView subTitle = null;//副标题
	/**
	 * Holds the bitmap decoded in setData so destroyView can recycle it; if the soft reference has
	 * already been cleared under memory pressure, nothing is recycled.
	 */
	public SoftReference<Bitmap> iconBitmapRef = null;
	public TextView buttonText = null;//按钮
	
	public VideoAdCardView(Context context) {
		super(context);
		icon = new ImageView(context);
		title = new TextView(context);
		subTitle = new TextView(context);
		buttonText = new TextView(context);		
		icon.setId(iconId);
		title.setId(titleId);
		subTitle.setId(subTitleId);
		buttonText.setId(buttonTextId);
		title.getPaint().setFakeBoldText(true);
		buttonText.setGravity(Gravity.CENTER);
		title.setSingleLine(true);
		subTitle.setMaxLines(2);
		buttonText.setSingleLine(true);
		title.setEllipsize(TruncateAt.END);
		subTitle.setEllipsize(TruncateAt.END);
		buttonText.setEllipsize(TruncateAt.END);
		title.setTextColor(Color.BLACK);
		subTitle.setTextColor(Color.BLACK);
		buttonText.setTextColor(Color.BLACK);		
		buttonText.setBackgroundDrawable(AdLogger.getColorDrawableWithBounds(context,"#FFFFFF","#000000"));
		this.setBackgroundDrawable(AdLogger.getColorDrawable(context,"#FFFFFF"));		
		this.addView(icon);
		this.addView(title);
		this.addView(subTitle);
		this.addView(buttonText);
	}

	public void destroyView(){
		try{
			if(iconBitmapRef != null){
				// Recycling frees the pixel memory, so the icon must not be drawn with this bitmap
				// afterwards.
				if(iconBitmapRef.get() != null)iconBitmapRef.get().recycle();
				iconBitmapRef.clear();
			}
		}catch(Throwable e){
			e.printStackTrace();
		}	
	}
	
	public TextView getButtonText() {
		return buttonText;
	}

	public ImageView getIcon() {
		return icon;
	}

	public TextView getSubTitle() {
		return subTitle;
	}

	public TextView getTitle() {
		return title;
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int height = getHeight();
		int width = getWidth();
		// Child params are rebuilt only when this card's bounds change; the next layout pass with
		// the same bounds leaves them as they are.
		if(changed){
			for(int i = 0;i < getChildCount();i++){
				switch(getChildAt(i).getId()){
				case iconId:
					// The icon is a square as tall as the card minus the left padding, e.g. a card
					// 120 px tall with 3 px padding gives a 117 by 117 icon.
					LayoutParams iconLayoutParams = new LayoutParams(height - getPaddingLeft(), height - getPaddingLeft());
					iconLayoutParams.addRule(CENTER_VERTICAL);
					icon.setLayoutParams(iconLayoutParams);
					break;
				case titleId:
					// Title and subtitle share 60% of the width left after a square of card
					// height, e.g. width 480 and height 120 with padding 3 give 216 px wide and 57
					// px tall.
					LayoutParams titleLayoutParams = new LayoutParams((int) ((width - height) * 0.6), height / 2  - getPaddingTop());
					titleLayoutParams.addRule(RIGHT_OF, iconId);
					title.setLayoutParams(titleLayoutParams);
					break;
				case subTitleId:
					LayoutParams subTitleLayoutParams = new LayoutParams((int)((width - height) * 0.6), height / 2  - getPaddingTop());
					subTitleLayoutParams.addRule(RIGHT_OF, iconId);
					subTitleLayoutParams.addRule(BELOW, titleId);
					subTitle.setLayoutParams(subTitleLayoutParams);
					break;
				case buttonTextId:
					// The button gets the remaining 40% less the right padding, e.g. 144 - 3 = 141
					// px wide and 60 px tall, to the right of the title.
					LayoutParams buttonTextLayoutParams = new LayoutParams((int) ((width - height) * 0.4)- getPaddingRight(),height / 2) ;
					buttonTextLayoutParams.addRule(RIGHT_OF, titleId);
					buttonTextLayoutParams.addRule(CENTER_VERTICAL);
					buttonText.setLayoutParams(buttonTextLayoutParams);
					break;
				}
			}
		}

	}

	public void setData(android.os.Bundle bean){
		try{
			// Padding and text sizes are set first; this reads getLayoutParams(), so a card
			// without params throws here and the catch skips all content.
			setTextSize();
			String iconPath = bean.getString("iconPath");
			String iconTitle = bean.getString("iconTitle");
			String iconSubTitle = bean.getString("iconSubTitle");	
			String iconButtonText = bean.getString("iconButtonText");	
			// decodeFile returns null for a missing or undecodable path, which leaves the icon
			// empty while the texts are still set.
			Bitmap iconBitmap = android.graphics.BitmapFactory.decodeFile(iconPath);
			iconBitmapRef = new SoftReference<Bitmap>(iconBitmap);
			icon.setImageBitmap(iconBitmapRef.get());	
			title.setText(iconTitle);
			subTitle.setText(iconSubTitle);
			buttonText.setText(iconButtonText);
		}catch(Throwable e){
			e.printStackTrace();
		}		
	}
	
	public void setTextSize(){
		double density = AdLogger.getDensity(getContext());
		// Padding is one fortieth of the width in the params, e.g. 480 px gives 12 px per side; a
		// MATCH_PARENT or WRAP_CONTENT width is negative and divides to 0.
		int padding = getLayoutParams().width / 40;
		setPadding(padding, padding, padding, padding);
		// Sizes are raw pixels chosen by density band, e.g. density 2.75 falls in the second band
		// with a 26 px title and a 20 px subtitle; the button text size is never changed here.
		if (density <= 2){
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
			subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
		}else if (density > 2 && density < 3){
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26);
			subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		}else if (density >= 3 && density < 4){
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38);
			subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32);
		}else if (density >= 4){
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 58);
			subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
		} 
	}
}
