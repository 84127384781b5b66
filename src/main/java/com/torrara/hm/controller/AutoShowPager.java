/*
 * Drives an auto-scrolling pager by posting the current dot index to a Handler from a Timer, first
 * after time ms and then every time ms, with 4000 ms used when time is not positive.
 */
package com.torrara.hm.controller;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class AutoShowPager {

	private Timer timer; //定时器
	private TimerTask task;
	private Handler handler; 
	private boolean right ; 
	private int curdotpos; 
	private int dotsize; 
	private long time ; 
	private int i =0;
	private boolean ownTimer; // autoShow made the timer, so stopAutoShow ends it
	
	public  AutoShowPager(Handler handler,Timer timer,boolean right,int curdotpos,int dotsize,long time){
		this.timer = timer;
		this.handler = handler;
		this.right =right;
		this.curdotpos =curdotpos;
		this.dotsize = dotsize;
		if(time<=0)
		this.time = 4000;
		else
		this.time = time;
	}
	
	
	public void autoShow(){
		if(timer==null){
			timer = new Timer();
			ownTimer = true;
		}
		if(task!=null)
		task.cancel();
		task = new TimerTask() {
			@Override
			public void run() {
				// The index climbs to the last dot, drops to 0, then climbs again, so with three
				// dots starting at 0 and moving right the posted sequence is 1, 2, 0, 1, 2, 0.
				if(right){
					if(curdotpos==dotsize-1){
						curdotpos =i++;
						right = false;
					}else{
						curdotpos++;
						i=0;
						right = true;
					}
				}else
				{
					if(curdotpos==0){
						// with a single dot the index stays at 0
						curdotpos = Math.min(curdotpos+1, dotsize-1);
						i=0;
						right = true;
					}else{
						curdotpos =i++;
						right = false;
					}
				}
				handler.sendEmptyMessage(curdotpos); 
			}
		};
		 timer.schedule(task, time,time);  
	}

	protected void stopAutoShow(){
		if(task!=null)
		task.cancel();
		// A timer passed in by the caller is left running for its owner; only a timer made by
		// autoShow is cancelled.
		if(ownTimer){
			timer.cancel();
			timer = null;
			ownTimer = false;
		}
	}
	
	public void setCurdotpos(int curdotpos){
		this.curdotpos = curdotpos;
	}
}
