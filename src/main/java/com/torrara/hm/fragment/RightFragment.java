/*
 * Builds the right-hand settings menu as a fragment: it inflates the menu layout, hooks its
 * tappable views to one shared click listener, and shows stored preferences and login state in
 * those views. Clicks are routed by view id to cache clearing (posted through a handler), push and
 * image-download toggles saved through PreferenceUtil, sharing through OnekeyShare, an HTTP update
 * check, and activity launches. Login state comes from the static Constant.USERNAME and
 * Constant.PASSWORD fields and is applied by changeLoginStatus on every resume and after logout.
 * Views are looked up in onActivityCreated, so onResume and the listeners rely on that step having
 * run first.
 */
package com.torrara.hm.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.torrara.hm.MyApplication;
import com.torrara.hm.ui.AboutActivity;
import com.torrara.hm.ui.CollectListActivity;
import com.torrara.hm.ui.NotifyListActivity;
import com.torrara.hm.ui.R;
import com.torrara.hm.ui.ReviewListActivity;
import com.torrara.hm.ui.login.LoginActivity;
import com.torrara.hm.util.LogUtil;
import com.torrara.hm.util.PreferenceUtil;
import com.torrara.hm.util.Utility;
import com.torrara.hm.util.constants.Constant;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lorvorio.utils.AlertDialogUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class RightFragment extends CommonFragment {
	private View view;
	private TextView txt_version,txtLoginOut;
	private RelativeLayout updateBtn, aboutView;
	private ImageView collectImageView;
	private ImageView messageImageView;
	private ImageView followImageView;

	private RelativeLayout clearFile;
	private ImageView pushImageView;
	private TextView clearCacheTextView;
	private ImageView noDownPicView;
	/**
	 * Push preference as read from storage: empty or "0" means push is on (yes icon), any other
	 * value means it was stopped.
	 */
	private String isPush;
	/**
	 * True when the stored "isNoDown" flag is set, shown with the yes icon.
	 */
	private boolean isNoDown;
	private Button btnLogin;
	private TextView btnLoginOut;
	private LinearLayout linearAvatar,linearCollect;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The inflated root is kept in a field so that onActivityCreated can look up the child
		// views later.
		view = inflater.inflate(R.layout.menu_rigth, null);
		ShareSDK.initSDK(getActivity(), "YOUR_SHARESDK_APP_KEY");
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		txt_version = (TextView) view.findViewById(R.id.aboutTextView);
		//我的收藏
		collectImageView = (ImageView) view.findViewById(R.id.collectImageView);
		collectImageView.setOnClickListener(clickListener);
		
		//消息 
		messageImageView = (ImageView) view.findViewById(R.id.messageImageView);
		messageImageView.setOnClickListener(clickListener);
		
		//我的跟帖 
		followImageView = (ImageView) view.findViewById(R.id.followImageView);
		followImageView.setOnClickListener(clickListener);

		//更新、关于
		updateBtn = (RelativeLayout) view.findViewById(R.id.set_four_layout);
		aboutView = (RelativeLayout) view.findViewById(R.id.set_five_layout);
		updateBtn.setOnClickListener(clickListener);
		aboutView.setOnClickListener(clickListener);
		
		//分享
		RelativeLayout shareRL = (RelativeLayout) view.findViewById(R.id.set_six_layout);
		shareRL.setOnClickListener(clickListener);
		
		txtLoginOut = (TextView) view.findViewById(R.id.logintxtView);
		btnLogin = (Button) view.findViewById(R.id.loginImageView);
		btnLogin.setOnClickListener(clickListener);
		
		//缓存
		clearCacheTextView = (TextView) view.findViewById(R.id.clearCacheTextView);
		// Totals the bytes under the disk cache directory and shows them formatted by
		// Utility.convertFileSize; onResume repeats this so the label stays current.
		long size = Utility.getTotalSizeOfFilesInDir(new File(Utility.getDiskCacheDir(MyApplication.context)));
		clearCacheTextView.setText(Utility.convertFileSize(size));
		clearFile = (RelativeLayout) view.findViewById(R.id.set_three_layout);
		clearFile.setOnClickListener(clickListener);
		
		//推送 
		pushImageView = (ImageView) view.findViewById(R.id.yes_ImageView);
		pushImageView.setOnClickListener(clickListener);
		// Reads the push flag with "" as the default, so a fresh install counts as push enabled.
		isPush = PreferenceUtil.getValue(getActivity(), Constant.NODE, "ispush", "");
		if (TextUtils.isEmpty(isPush) || isPush.equals("0")) {
			pushImageView.setImageResource(R.drawable.yes);
		} else {
			pushImageView.setImageResource(R.drawable.no);
		}
		noDownPicView = (ImageView) view.findViewById(R.id.no_ImageView);
		noDownPicView.setOnClickListener(clickListener);
		isNoDown = PreferenceUtil.getValue(getActivity(), Constant.NODE, "isNoDown", false);
		if (isNoDown) {
			noDownPicView.setImageResource(R.drawable.yes);
		} else {
			noDownPicView.setImageResource(R.drawable.no);
		}
		//个人信息
		linearAvatar = (LinearLayout)view.findViewById(R.id.id_linear_avatar);
		linearCollect = (LinearLayout)view.findViewById(R.id.collectLayout);

		//登录注销
		btnLogin = (Button)view.findViewById(R.id.id_btn_login);
		btnLoginOut = (TextView) view.findViewById(R.id.id_btn_login_out);
		btnLogin.setOnClickListener(clickListener);
		btnLoginOut.setOnClickListener(clickListener);
		// Shows the installed versionName with a "V" prefix, e.g. "V1.0" for versionName 1.0; a
		// lookup failure only prints the stack trace and leaves the label unchanged.
		try {
			txt_version.setText("V"
					+ getActivity().getPackageManager().getPackageInfo(
							getActivity().getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Message 0 deletes every file in the disk cache directory, then sets the label to "0M"
	 * directly instead of measuring again; any exception turns into a failure toast. The handler
	 * uses the looper of the thread that constructs the fragment.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				try {
					Utility.delAllFile(Utility.getDiskCacheDir(MyApplication.context));
					showToast(MyApplication.context, "清除缓存成功");
					clearCacheTextView.setText("0M");
				} catch (Exception e) {
					showToast(MyApplication.context, "清除缓存失败");
				}
				break;
			}
		}

	};

	/**
	 * A single listener for every clickable view, which picks the action by view id.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.set_three_layout:
				handler.sendEmptyMessage(0);
				break;
			case R.id.set_four_layout:
				// 获取版本更新信息
				getUpdateData();
				break;
			case R.id.set_five_layout:
				// 关于
				Intent intent_About = new Intent(getActivity(), AboutActivity.class);
				startActivity(intent_About);
				break;
			case R.id.set_six_layout:
				//分享
				showShare();
				break;
				case R.id.no_ImageView:
					// Reads the stored flag again instead of trusting the field, so the toggle
					// always flips the saved value: true becomes false with the no icon, and false
					// becomes true with the yes icon.
					isNoDown = PreferenceUtil.getValue(MyApplication.context, Constant.NODE, "isNoDown", false);
					if (isNoDown) {
						noDownPicView.setImageResource(R.drawable.no);
						PreferenceUtil.saveValue(getActivity(), Constant.NODE, "isNoDown", false);
					} else {
						noDownPicView.setImageResource(R.drawable.yes);
						PreferenceUtil.saveValue(getActivity(), Constant.NODE, "isNoDown", true);
					}

					break;
				case R.id.yes_ImageView:
					// Flips push based on the stored value: empty or "0" stops JPush and saves
					// "1", and anything else resumes JPush and saves "0". Each icon is set to
					// match the new state.
					isPush = PreferenceUtil.getValue(MyApplication.context, Constant.NODE, "ispush", "");
					if (TextUtils.isEmpty(isPush) || isPush.equals("0")) {
						JPushInterface.stopPush(MyApplication.context);
						pushImageView.setImageResource(R.drawable.no);
						PreferenceUtil.saveValue(getActivity(), Constant.NODE, "ispush", "1");
					} else {
						pushImageView.setImageResource(R.drawable.yes);
						JPushInterface.resumePush(MyApplication.context);
						PreferenceUtil.saveValue(getActivity(), Constant.NODE, "ispush", "0");
					}
					break;
				case R.id.id_btn_login_out:
					// Only the positive button clears the static credentials and refreshes the
					// views; the negative button and the dismiss listener do nothing.
					showAlertDialog("提示", "你确定要注销吗？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Constant.USERNAME = "";
							Constant.PASSWORD = "";
							if (TextUtils.isEmpty(Constant.USERNAME) || TextUtils.isEmpty(Constant.PASSWORD)) {
								txtLoginOut.setText(R.string.txt_please_login);
								txtLoginOut.setVisibility(View.GONE);
							}
							changeLoginStatus();
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}, new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
						}
					});
					break;
				case R.id.id_btn_login:
					openActivity(LoginActivity.class);
					break;
				case R.id.messageImageView:
					openActivity(NotifyListActivity.class);
					break;
				case R.id.collectImageView:
					// Collections and follow-ups both need non-empty credentials; if either is
					// empty the login screen opens instead.
					if (TextUtils.isEmpty(Constant.USERNAME) || TextUtils.isEmpty(Constant.PASSWORD)) {
						openActivity(LoginActivity.class);
					}else {
						openActivity(CollectListActivity.class);
					}
					break;
				case R.id.followImageView:
					if (TextUtils.isEmpty(Constant.USERNAME) || TextUtils.isEmpty(Constant.PASSWORD)) {
						openActivity(LoginActivity.class);
					}else {
						Bundle bundle = new Bundle();
						// ReviewListActivity receives the extra "flage" with the value "0".
						bundle.putString("flage","0");
						openActivity(ReviewListActivity.class,bundle);
					}
					break;
			}
		}
	};

	
	/**
	 * Path of the share image; it stays null until initImagePath runs during the first share.
	 */
	private String imgPath = null;
	private void initImagePath() {
		try {
			// imgPath is assigned before any file I/O, so it stays set even if the later write
			// throws and the exception is only printed.
			imgPath = Utility.getDiskCacheDir(MyApplication.context) + "/icon.jpg";
			File file = new File(imgPath);
			// The bundled icon is encoded as a JPEG at quality 100 only when the file is missing,
			// so later shares reuse the file already on disk.
			if(!file.exists()) {
				file.createNewFile();
				Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.icon_tongzhou);
				FileOutputStream fos = new FileOutputStream(file);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch (Exception t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Makes sure the share image exists, then fills in OnekeyShare with the title, text, image
	 * path and download URL, and opens its sharing UI.
	 */
	private void showShare() {
		initImagePath();
		String downLoadUrl = getString(R.string.share_download_url);
		String shareMsg = getString(R.string.share_message_str);
		 ShareSDK.initSDK(getActivity(), "YOUR_SHARESDK_APP_KEY");
		 OnekeyShare oks = new OnekeyShare();
		 //关闭sso授权
		 oks.disableSSOWhenAuthorize();
		 oks.setNotification(R.drawable.icon_tongzhou, getString(R.string.app_name));
		 // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
		 oks.setTitle(getString(R.string.share));
		 oks.setTitleUrl(downLoadUrl);
		 // text是分享文本，所有平台都需要这个字段
		 oks.setText(shareMsg);
		 oks.setImagePath(imgPath);
		 oks.setUrl(downLoadUrl);
		 
		 // site是分享此内容的网站名称，仅在QQ空间使用
		  oks.setSite(getString(R.string.app_name));
		  oks.setSiteUrl(downLoadUrl);
		 // 启动分享GUI
		  oks.show(getActivity());
	}
	
	/**
	 * 初始化更新提醒，主要是需要更新时，显示版本更新信息
	 */
	private void getUpdateData() {
		// The request fields are serialised into the URL by Utility.jsonToStr and appended to
		// FORCEUPDATE_URL; the POST itself carries null params.
		JSONObject requestData = new JSONObject();
		try {
			requestData.put("cityNo", "14");
			requestData.put("mobileOs", "02");
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpUtils httpUtils = MyApplication.getInstance().getHttpUtils();
		httpUtils.send(null, HttpRequest.HttpMethod.POST, Constant.FORCEUPDATE_URL + Utility.jsonToStr(requestData), 
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						try {
							JSONObject resultJson = new JSONObject(result);
							// The callback returns silently unless "success" is true and "obj"
							// contains "version", so a malformed reply shows nothing to the user.
							if (!resultJson.has("success") 
									|| !resultJson.getBoolean("success")) {
								return;
							}
							if (!resultJson.has("obj")) {
								return;
							}
							JSONObject objectJson = resultJson.getJSONObject("obj");
							if (!objectJson.has("version")) {
								return;
							}
							final String newVersion = objectJson.getString("version");
							String currentVersion = Utility.getVersionName(getActivity());
							final String apkPath;
							if (objectJson.has("apkPath")) {
								apkPath = objectJson.getString("apkPath");
							} else {
								apkPath = null;
							}
							// When apkPath is absent or empty, no dialog and no "up to date" toast
							// appear at all.
							if (!TextUtils.isEmpty(apkPath)) {
								// Index 0 of the returned flags marks a forced update and index 1
								// an optional one. The forced case is checked first, and when both
								// are false the user sees the "latest version" toast.
								boolean[] updateFlag = Utility.matchVersion(currentVersion, newVersion);
								// The "##" placeholder in the tip text is replaced by the app
								// name.
								String msg = getString(R.string.dialog_update_tip).replace("##", getString(R.string.app_name));
								if(updateFlag[0]) {
									//强制更新
									AlertDialogUtil.getInstance().showSingleAlertDialg(getActivity(), msg, 
											new Handler() {
										@Override
										public void handleMessage(Message msg) {
											super.handleMessage(msg);
											// Acts only on message 1 from the single-button
											// dialog: it opens apkPath in a browser, then ends the
											// process, so the current version cannot keep running.
											if(msg.what == 1) {
												Utility.startBrowser(getActivity(), apkPath);
												System.exit(0);
												android.os.Process.killProcess(android.os.Process.myPid());
											}
										}
									});
								} else if(updateFlag[1]){
									//非强制更新
									AlertDialogUtil.getInstance().showAlertDialg(getActivity(), msg, 
											new Handler() {
										@Override
										public void handleMessage(Message msg) {
											super.handleMessage(msg);
											// In the optional case, message 1 only opens the
											// browser and the app keeps running.
											if(msg.what == 1) {
												Utility.startBrowser(getActivity(), apkPath);
											}
										}
									});
								} else {
										showToast(getActivity(), "当前是最新版本");
								}
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						// On a network failure, any progress dialog is dismissed and a
						// network-error toast is shown.
						dissDialog();
						showToast(getActivity(), "网络访问异常");
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Measures the cache size again each time the fragment returns to the front, so deletions
		// made elsewhere show up.
		long size = Utility.getTotalSizeOfFilesInDir(new File(Utility.getDiskCacheDir(MyApplication.context)));
		clearCacheTextView.setText(Utility.convertFileSize(size));
		LogUtil.e("ddd", "onResume");

		/**
		 * 改变登录状态
		 */
		changeLoginStatus();
	}

	/**
	 * 改变登录状态
	 *
	 */
	private void changeLoginStatus(){
		// Logged out means either the username or the password is empty.
		if (TextUtils.isEmpty(Constant.USERNAME) || TextUtils.isEmpty(Constant.PASSWORD)) {
			// Logged out: hides the avatar and collection rows, shows the login button, makes the
			// logout text invisible while keeping its space, and hides the greeting after setting
			// the please-login text.
			linearAvatar.setVisibility(View.GONE);
			linearCollect.setVisibility(View.GONE);
			btnLogin.setVisibility(View.VISIBLE);
			btnLoginOut.setVisibility(View.INVISIBLE);
			txtLoginOut.setText(R.string.txt_please_login);
			txtLoginOut.setVisibility(View.GONE);
		}else {
			// Logged in: shows the avatar, the collections row, the logout text and the welcome
			// greeting, and removes the login button.
			linearAvatar.setVisibility(View.VISIBLE);
			btnLogin.setVisibility(View.GONE);
			btnLoginOut.setVisibility(View.VISIBLE);
			linearCollect.setVisibility(View.VISIBLE);
			txtLoginOut.setText(R.string.welcome_right);
			txtLoginOut.setVisibility(View.VISIBLE);
		}
	}
}
