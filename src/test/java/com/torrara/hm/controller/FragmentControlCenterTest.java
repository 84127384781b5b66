package com.torrara.hm.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torrara.hm.fragment.HeadlinesFragment;
import com.torrara.hm.fragment.JPGCFragment;
import com.torrara.hm.fragment.VideoFragment;
import com.torrara.hm.ui.NewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentControlCenterTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final FragmentControlCenter center = FragmentControlCenter.getInstance(context);

	@Test
	public void sectionsAreBuiltOnceWithTheirArguments() {
		FragmentModel headlines = center.getNewFragmentModel(context);
		assertEquals("头条推荐", headlines.getTitle());
		assertTrue(headlines.getFragment() instanceof HeadlinesFragment);
		assertEquals("109", headlines.getFragment().getArguments().getString("columnId"));
		assertSame(headlines, center.getNewFragmentModel(context));

		FragmentModel investment = center.getInvestmentFragmentModel(context);
		assertEquals("投资平台", investment.getTitle());
		assertTrue(investment.getFragment() instanceof NewFragment);
		assertEquals("454", investment.getFragment().getArguments().getString("Plate"));
		assertSame(investment, center.getFragmentModel(FragmentControlCenter.FragmentBuilder.NEW_INVESTMENT));

		FragmentModel screen = center.getScreenFragmentModel(context);
		assertTrue(screen.getFragment() instanceof VideoFragment);
		assertNull(screen.getFragment().getArguments());

		FragmentModel collection = center.getJPGCFragmentModel(context);
		assertEquals("精品馆藏", collection.getTitle());
		assertSame(JPGCFragment.getInstance(), collection.getFragment());
	}

	@Test
	public void addFragmentModelReplacesASection() {
		FragmentModel release = center.getReleaseFragmentModel(context);
		FragmentModel replacement = new FragmentModel("替换", new NewFragment());
		center.addFragmentModel(FragmentControlCenter.FragmentBuilder.NEW_RELEASE, replacement);
		assertSame(replacement, center.getReleaseFragmentModel(context));
		center.addFragmentModel(FragmentControlCenter.FragmentBuilder.NEW_RELEASE, release);
	}
}
