package com.torrara.hm.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrara.hm.entity.jsonentity.CommentInfo;
import com.torrara.hm.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentAdapterTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private View row(String ctime) {
		CommentInfo info = new CommentInfo();
		info.setContent("好新闻");
		info.setCtime(ctime);
		info.setName("13812345678");
		List<CommentInfo> list = new ArrayList<CommentInfo>();
		list.add(info);
		return new commentAdapter(context, list).getView(0, null, new FrameLayout(context));
	}

	private String time(long agoMillis) throws InterruptedException {
		while (System.currentTimeMillis() % 1000 > 500) {
			Thread.sleep(10); // the time format drops milliseconds: keep that under half a second
		}
		String ctime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - agoMillis));
		return ((TextView) row(ctime).findViewById(R.id.com_plsj)).getText().toString();
	}

	@Test
	public void rowShowsContentTimeAndMaskedName() {
		View row = row("2020-01-01 08:00:00");
		assertEquals("好新闻", ((TextView) row.findViewById(R.id.com_context)).getText().toString());
		assertEquals("来自：138****5678", ((TextView) row.findViewById(R.id.com_plr)).getText().toString());
	}

	@Test
	public void timeShowsLargestWholeUnit() throws InterruptedException {
		assertEquals("2天前", time(50L * 3600000));
		assertEquals("3时前", time(3L * 3600000 + 90000));
		assertEquals("5分钟前", time(5L * 60000 + 30000));
		assertEquals("10秒前", time(10000));
		assertEquals(context.getString(R.string.bjrqcw_str), time(-3600000));
		assertEquals(context.getString(R.string.rqjxcw_str),
				((TextView) row("昨天").findViewById(R.id.com_plsj)).getText().toString());
	}

	@Test
	public void nullListGivesNoRows() {
		assertEquals(0, new commentAdapter(context, null).getCount());
	}
}
