/*
 * Builds a row of page-indicator dots and highlights the current one, white for the selected dot
 * and black for the rest.
 */
package com.torrara.hm.controller;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torrara.hm.ui.R;

public class InitBandertView {

	public ImageView[] initDotView(Context context,LinearLayout group,int dotsize,int curdotpos){
		ImageView[] imagedots = new ImageView[dotsize];
		for (int i = 0; i < imagedots.length; i++) {  
		      ImageView im = new ImageView(context);  
		      im.setPadding(0, 0, 6, 0); 
		      
		      im.setImageResource(R.drawable.guide_dot_black);
		      // Views are appended, so calling this twice on one group doubles the dots.
		      group.addView(im); 
		      imagedots[i] =im;
		    }
		updatedot(imagedots,curdotpos);
		return imagedots;
	}
	
	public void updatedot(ImageView[] imagedots,int curdotpos){
		for (int i = 0; i < imagedots.length; i++) {  
			// A curdotpos outside 0 to length-1 leaves every dot black.
			if(curdotpos==i){
				imagedots[i].setImageResource(R.drawable.guide_dot_white);
			}else{
				imagedots[i].setImageResource(R.drawable.guide_dot_black);
			}
		}
	}
}
