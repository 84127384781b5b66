/*
 * Fetches advertisement entries from a remote endpoint and places the first one into a banner
 * inside a given view. getAdvRequest builds the request from an ad type plus fixed city and OS
 * codes; each show method passes a callback that parses the response with JsonController, takes
 * the first AdvItem and loads its image through the shared BitmapUtils. Network and image failures
 * are ignored, so the banner stays as it was.
 */
package com.torrara.hm.controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrara.hm.MyApplication;
import com.torrara.hm.entity.jsonentity.AdvEntity;
import com.torrara.hm.entity.jsonentity.AdvItem;
import com.torrara.hm.ui.R;
import com.torrara.hm.util.Utility;
import com.torrara.hm.util.constants.Constant;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONObject;

public class AdvManager {

	/**
	 * Created by the first getInstance call and then shared by every caller.
	 */
	private static AdvManager instance = null;
	
	private AdvManager(){
		
	}
	
	public static AdvManager getInstance(){
		if(instance==null){
			instance = new AdvManager();
		}
		return instance;
	}
	
	/**
	 * The string that Utility.jsonToStr makes from the JSON object is appended to ADV_URL and sent
	 * as a POST with no separate request params; type 2 is what showBarTypeAdv requests and type 1
	 * what showBarTypeAdv1 requests.
	 */
	public void getAdvRequest(int type,RequestCallBack<String> requestCallBack){
		JSONObject jsonObject =  new JSONObject();
		try {
			jsonObject.put("cityNo", "14");
			jsonObject.put("type",type);
			jsonObject.put("os","02");
		} catch (Exception e) {
			// A put failure is only logged, so the request still goes out with whichever fields
			// were set.
			e.printStackTrace();
		}
		MyApplication.getInstance().getHttpUtils().send(null, HttpRequest.HttpMethod.POST,Constant.ADV_URL+Utility.jsonToStr(jsonObject), requestCallBack);
	}
	
	public void showBarTypeAdv(final Activity context,final View view){
		AdvManager.getInstance().getAdvRequest(2, new RequestCallBack<String>() {
			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Object object = JsonController.getInstance().getAdvInfo(context, responseInfo.result);
				if(object instanceof AdvEntity){
					AdvEntity advEntity = (AdvEntity) object;
					// Declared final so the click listener below can capture it.
					final AdvItem item ;
					// Assumes obj and its list are present; an empty list leaves item null and
					// nothing is shown.
					if(advEntity.getObj().getList().size()>0){
						 item = advEntity.getObj().getList().get(0);
					}else{
						item = null;
					}
					if(item!=null){
						final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_adv);
						final ImageView imageView = (ImageView) view.findViewById(R.id.img_adv);
						ImageView closeImageView = (ImageView) view.findViewById(R.id.img_close);
						
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
						// Height scales with screen width at 100 px per 720 px, so a 1080-wide
						// screen gives (100*1080)/720 = 150.
						params.height =  (int)((100*MyApplication.screenWidth)/720.0f);
						relativeLayout.setLayoutParams(params);
						
						MyApplication.getInstance().getBitmapUtils().display(imageView, Constant.BIG_URL+item.getImage(), new BitmapLoadCallBack<View>() {

							@Override
							public void onLoadCompleted(View container, String uri,
									Bitmap bitmap, BitmapDisplayConfig config,
									BitmapLoadFrom from) {
								imageView.setImageBitmap(bitmap);
								// The banner becomes visible only after its image has loaded, so a
								// failed load leaves its visibility unchanged.
								relativeLayout.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadFailed(View container, String uri,
									Drawable drawable) {
								
							}
						});
						
						imageView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Utility.startBrowser(context, item.getLinkaddr());
							}
						});
						
						closeImageView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Hiding is not remembered anywhere, so a later showBarTypeAdv
								// call on the same view can make the banner visible again.
								relativeLayout.setVisibility(View.GONE);
							}
						});
					}
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				
			}
		});
	}

	
	/**
	 * Plain variant for ad type 1: it only sets the image on img_adv and does not resize the
	 * banner, reveal it or make it clickable.
	 */
	public void showBarTypeAdv1(final Activity context,final View view){
		AdvManager.getInstance().getAdvRequest(1, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Object object = JsonController.getInstance().getAdvInfo(context, responseInfo.result);
				if(object instanceof AdvEntity){
					AdvEntity advEntity = (AdvEntity) object;
					AdvItem item ;
					if(advEntity.getObj().getList().size()>0){
						 item = advEntity.getObj().getList().get(0);
					}else{
						item = null;
					}
					if(item!=null){
						final ImageView imageView = (ImageView) view.findViewById(R.id.img_adv);
						MyApplication.getInstance().getBitmapUtils().display(imageView, Constant.BIG_URL+item.getImage(), new BitmapLoadCallBack<View>() {

							@Override
							public void onLoadCompleted(View container, String uri,
									                    Bitmap bitmap, BitmapDisplayConfig config,
									                    BitmapLoadFrom from) {
								imageView.setImageBitmap(bitmap);
							}

							@Override
							public void onLoadFailed(View container, String uri,
									Drawable drawable) {
								
							}
						});
					}
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				
			}
		});
	}
}
