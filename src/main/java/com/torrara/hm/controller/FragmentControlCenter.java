/*
 * Keeps one FragmentModel per screen key, building each on first request and returning the same
 * model afterwards. Every getXFragmentModel method follows one pattern: look up its key in
 * mFragmentModelMaps, and only if absent ask the matching FragmentBuilder factory to create the
 * fragment, give it its arguments and wrap it with a title. The map belongs to a process-wide
 * singleton, so the cached fragments are shared by every caller for as long as that singleton
 * exists.
 */
package com.torrara.hm.controller;

import android.content.Context;
import android.os.Bundle;

import com.torrara.hm.fragment.HeadlinesFragment;
import com.torrara.hm.fragment.InteractionFragment;
import com.torrara.hm.fragment.JPGCFragment;
import com.torrara.hm.fragment.ReleaseFragment;
import com.torrara.hm.fragment.ServiceFragment;
import com.torrara.hm.fragment.VideoFragment;
import com.torrara.hm.ui.NewFragment;
import com.torrara.hm.ui.R;

import java.util.HashMap;
import java.util.Map;

public class FragmentControlCenter {

	private static FragmentControlCenter instance = null;
	
	/**
	 * The context from the first getInstance call; contexts passed to later getInstance calls are
	 * ignored.
	 */
	private Context mContext;
	
	private FragmentControlCenter(Context context){
		mContext = context;
	}
	
	/**
	 * Synchronized so that two concurrent first calls cannot create two instances.
	 */
	public static  synchronized FragmentControlCenter getInstance(Context context){
		if(instance==null){
			instance = new FragmentControlCenter(context);
		}
		return instance;
	}
	
	/**
	 * Keyed by the FragmentBuilder constants; their eleven values are distinct, so each getter
	 * owns exactly one entry.
	 */
	private Map<String,FragmentModel> mFragmentModelMaps = new HashMap<String,FragmentModel>();
	
	/**
	 * The context argument is used only when the model is built; once cached, later calls return
	 * the same model and fragment whatever context they pass.
	 */
	public FragmentModel getNewFragmentModel(Context context){
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_FRAGMENT);
		if(model==null){
			// After this put the factory is not called again for this key, unless addFragmentModel
			// has placed a model there first.
			model = FragmentBuilder.getNewFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_FRAGMENT, model);
		}
		return model;
	}
	
	public FragmentModel getConsultationFragmentModel(Context context){
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_CONSULTATION);
		if(model==null){
			model = FragmentBuilder.getConsultationFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_CONSULTATION, model);
		}
		return model;
	}
	public FragmentModel getCharmDafengFragmentModel(Context context){
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_CHARM_DAFENG);
		if(model==null){
			model = FragmentBuilder.getCharmDafengFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_CHARM_DAFENG, model);
		}
		return model;
	}
	public FragmentModel getSJZDFragmentModel(Context context){
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_SJZD_DAFENG);
		if(model==null){
			model = FragmentBuilder.getSJZDFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_SJZD_DAFENG, model);
		}
		return model;
	}
	public FragmentModel getJPGCFragmentModel(Context context){
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_JPGC_DAFENG);
		if(model==null){
			model = FragmentBuilder.getJPGCFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_JPGC_DAFENG, model);
		}
		return model;
	}

	// 投资平台
	public FragmentModel getInvestmentFragmentModel(Context context) {
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_INVESTMENT);
		if (model == null) {
			model = FragmentBuilder.getInvestmentFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_INVESTMENT, model);
		}
		return model;
	}

	// 重点关注
	public FragmentModel getTravelingFragmentModel(Context context) {
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_TRAVELING);
		if (model == null) {
			model = FragmentBuilder.getTravelingFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_TRAVELING, model);
		}
		return model;
	}
	
	// 微观海门
	public FragmentModel getScreenFragmentModel(Context context) {
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_SCREEN);
		if (model == null) {
			model = FragmentBuilder.getScreenFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_SCREEN, model);
		}
		return model;
	}
	//掌上发布
	public FragmentModel getReleaseFragmentModel(Context context) {
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_RELEASE);
		if (model == null) {
			model = FragmentBuilder.getReleaseFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_RELEASE, model);
		}
		return model;
	}

	//便民服务
	public FragmentModel getServiceFragmentModel(Context context) {
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_SERVICE);
		if (model == null) {
			model = FragmentBuilder.getServiceFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_SERVICE, model);
		}
		return model;
	}

	//在线互动
	public FragmentModel getInteractionFragmentModel(Context context) {
		FragmentModel model = mFragmentModelMaps.get(FragmentBuilder.NEW_INTERACTION);
		if (model == null) {
			model = FragmentBuilder.getInteractionFragmentModel(context);
			mFragmentModelMaps.put(FragmentBuilder.NEW_INTERACTION, model);
		}
		return model;
	}

	/**
	 * Returns null for a key that was never built or added, including a getter's key before that
	 * getter has run.
	 */
	public FragmentModel getFragmentModel(String key){
		return mFragmentModelMaps.get(key);
	}
	
	/**
	 * Replaces any existing entry, so a model added under a builder key is what that key's getter
	 * returns from then on.
	 */
	public void addFragmentModel(String key,FragmentModel model){
		mFragmentModelMaps.put(key, model);
	}
	
	/**
	 * Static factories that build a new FragmentModel on every call; caching is left to the outer
	 * class.
	 */
	public static class FragmentBuilder {
		public static final String NEW_FRAGMENT = "NEW_FRAGMENT";
		public static final String NEW_CONSULTATION = "NEW_CONSULTATION"; // 新闻资讯
		public static final String NEW_CHARM_DAFENG = "CHARM_DAFENG"; // 魅力海门
		public static final String NEW_SJZD_DAFENG = "NEW_SJZD_DAFENG"; // 区县入口
		public static final String NEW_JPGC_DAFENG = "NEW_JPGC_DAFENG"; // 精品馆藏
		public static final String NEW_SCREEN = "NEW_SCREEN"; // 微观海门
		public static final String NEW_INVESTMENT = "INVESTMENT"; // 投资平台
		public static final String NEW_TRAVELING = "TRAVELING"; // 重点关注
		public static final String NEW_RELEASE = "NEW_RELEASE"; //掌上发布
		public static final String NEW_SERVICE = "NEW_SERVICE"; //便民服务
		public static final String NEW_INTERACTION = "INTERACTION"; //在线互动

		public static FragmentModel getNewFragmentModel(Context con) {
			// Only this title comes from a string resource; the other factories use fixed strings.
			String title = con.getString(R.string.main_left_menu_tttj);
			Bundle mBundle = new Bundle();
			// The HeadlinesFragment factories set fun, style, columnId and title, and the two here
			// differ only in columnId and title.
			mBundle.putString("fun", "1");
			mBundle.putString("style", "0");
			mBundle.putString("columnId", "109");
			mBundle.putString("title", title);
			HeadlinesFragment fragment = new HeadlinesFragment();
			fragment.setArguments(mBundle);
			// The title is stored both in the fragment's arguments and in the FragmentModel.
			FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			return mFragmentModel;
		}
		/**
		 * The NewFragment factories set only Plate and title, so the consultation, charm, SJZD and
		 * investment models differ only in those two values.
		 */
		public static FragmentModel getConsultationFragmentModel(Context con) {
			String title = "新闻资讯";
			Bundle mBundle = new Bundle();
			mBundle.putString("Plate", "110");
			mBundle.putString("title", title);
			NewFragment fragment = new NewFragment();
			fragment.setArguments(mBundle);
			FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			return mFragmentModel;
		}
		public static FragmentModel getCharmDafengFragmentModel(Context con) {
			String title = "魅力海门";
			Bundle mBundle = new Bundle();
			mBundle.putString("Plate", "111");
			mBundle.putString("title", title);
			NewFragment fragment = new NewFragment();
			fragment.setArguments(mBundle);
			FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			return mFragmentModel;
		}

         public static FragmentModel getSJZDFragmentModel(Context con){
			 String title = "区县入口";
			 Bundle bundle = new Bundle();
			 // Plate values are passed as strings, such as "89" here, not as ints.
			 bundle.putString("Plate", "89");
			 bundle.putString("title", title);
			 NewFragment fragment = new NewFragment();
			 fragment.setArguments(bundle);
			 FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			 return  mFragmentModel;
		 }

		public static FragmentModel getJPGCFragmentModel(Context con){
			String title = "精品馆藏";
			// Unlike the other factories, the fragment comes from JPGCFragment.getInstance and
			// gets no argument Bundle.
			JPGCFragment fragment = JPGCFragment.getInstance();
			FragmentModel fragmentModel = new FragmentModel(title,fragment);
			return  fragmentModel;
		}

		//投资平台
		public static FragmentModel getInvestmentFragmentModel(Context con) {
			String title = "投资平台";
			Bundle mBundle = new Bundle();
			mBundle.putString("Plate", "454");
			mBundle.putString("title", title);
			NewFragment fragment = new NewFragment();
			fragment.setArguments(mBundle);
			FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			return mFragmentModel;
		}

		//重点关注
		public static FragmentModel getTravelingFragmentModel(Context context) {
			String title = "重点关注";
			Bundle mBundle = new Bundle();
			mBundle.putString("fun", "1");
			mBundle.putString("style", "0");
			// Same argument shape as the headlines model, with columnId 1601 in place of 109.
			mBundle.putString("columnId", "1601");
			mBundle.putString("title", title);
			HeadlinesFragment fragment = new HeadlinesFragment();
			fragment.setArguments(mBundle);
			FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			return mFragmentModel;
		}
		
		// 微观海门
		public static FragmentModel getScreenFragmentModel(Context con) {
			// This factory and the release, service and interaction ones create their fragment
			// with no arguments, only a title in the model.
			String title = "微观海门";
			VideoFragment fragment = new VideoFragment();
			FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			return mFragmentModel;
		}

		 //掌上发布
		public static FragmentModel getReleaseFragmentModel(Context con) {
			String title = "掌上发布";
			ReleaseFragment fragment = new ReleaseFragment();
			FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			return mFragmentModel;
		}

		 //便民服务
		public static FragmentModel getServiceFragmentModel(Context con) {
			String title = "便民服务";
			ServiceFragment fragment = new ServiceFragment();
			FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			return mFragmentModel;
		}

		//在线互动
		public static FragmentModel getInteractionFragmentModel(Context con) {
			// A new screen needs a distinct key constant, a factory here and a caching getter in
			// the outer class, following the same pattern.
			String title = "在线互动";
			InteractionFragment fragment = new InteractionFragment();
			FragmentModel mFragmentModel = new FragmentModel(title, fragment);
			return mFragmentModel;
		}
	}
}
