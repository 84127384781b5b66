/*
 * Binds a list of CommentInfo records to list rows, each showing the comment text, the commenter
 * name with characters 3 to 6 masked, and how long ago the comment was made. getView reuses
 * recycled rows through a ViewHolder kept in the view tag, and calls calDataSpace to turn the
 * creation time into a count of days, hours, minutes or seconds; when that returns null, a fixed
 * error string resource is shown instead.
 */
package com.torrara.hm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrara.hm.entity.jsonentity.CommentInfo;
import com.torrara.hm.ui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class commentAdapter extends BaseAdapter{
    /**
     * Never null after construction, so getCount and getItem use it directly; the caller's list
     * object itself is kept, so later changes to it appear on the next refresh.
     */
    private List<CommentInfo> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public commentAdapter(Context context, List<CommentInfo> list) {
    	mContext=context;
        mInflater = LayoutInflater.from(context);
        if(list!=null){
        	mList=list;
        } else{
        	mList = new ArrayList<CommentInfo>();
        }
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	  if (getCount() == 0) {
              return null;
          }

          ViewHolder viewHolder;
          // A row is inflated only when the list view has nothing to recycle; its three TextViews
          // are looked up once and cached in the tag, so later bindings skip findViewById.
          if (convertView == null) {
              convertView = mInflater.inflate(R.layout.comment_list, null);
              
              viewHolder = new ViewHolder();
              viewHolder.contentTextView = (TextView)convertView.findViewById(R.id.com_context);
              viewHolder.timeTextView = (TextView)convertView.findViewById(R.id.com_plsj);
              viewHolder.nameTextView = (TextView)convertView.findViewById(R.id.com_plr);
              convertView.setTag(viewHolder);
          } else {
              viewHolder = (ViewHolder)convertView.getTag();
          }


          if(mList==null||mList.isEmpty()){
              return  convertView;
          }
          String time = calDataSpace(mList.get(position).getCtime());
          // calDataSpace returns null only when the timestamp fails to parse.
          if(time==null){
              viewHolder.timeTextView.setText(R.string.rqjxcw_str);
          }else{
              viewHolder.timeTextView.setText(time);
          }

        viewHolder.contentTextView.setText(mList.get(position).getContent());
        // mask the middle digits of the commenter's number
        String msisdn =mList.get(position).getName();
        // getName() needs at least 7 characters: characters 3 to 6 are hidden. For example,
        // "13812345678" shows "138****5678".
        String rpmsisdn = msisdn.substring(0,3)+"****"+msisdn.substring(7);
        viewHolder.nameTextView.setText(mContext.getString(R.string.lz)+rpmsisdn);
          return convertView;
          }


    private static class ViewHolder {

        public TextView contentTextView;

        public TextView timeTextView;
        public TextView nameTextView;
    }

    /**
     * Returns how long ago startdate was, counted in the largest unit the gap exceeds, with
     * integer division so the count rounds down; a future date gives an error string resource and
     * an unparsable one gives null.
     */
    @SuppressLint("SimpleDateFormat")
    public String calDataSpace(String startdate){


        String dateSpace = null;

        // Parsing uses the device's default time zone and expects exactly this pattern with a
        // 24-hour clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date d = simpleDateFormat.parse(startdate);

            Date nd = new Date();
            long startdt=d.getTime();
            long nowdt=nd.getTime();

            if(nowdt>=startdt){
                long tms=nowdt-startdt;
                // The comparisons are strict, so a gap of exactly 86400000 ms falls through to
                // hours and shows 24; a gap of 90000 ms gives 90000/60000 = 1 minute.
                if(tms>86400000L){
                    dateSpace=(tms/86400000L)+"天前";
                }else
                if(tms>3600000L){
                    dateSpace=(tms/3600000L)+"时前";
                }else
                if(tms>60000L){
                    dateSpace=(tms/60000L)+"分钟前";
                }else
                if(tms>1000L){
                    dateSpace=(tms/1000L)+"秒前";
                }else{
                    dateSpace="1秒前";
                }
            }else{
                dateSpace=mContext.getString(R.string.bjrqcw_str);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateSpace;
    }
}
