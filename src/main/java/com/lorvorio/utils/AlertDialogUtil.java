/*
 * Shows confirmation dialogs that report a confirm by sending an empty message with what 1 to the
 * given Handler, so the caller's handler decides what confirming does. The handler must not be
 * null, or the click throws. getInstance creates one shared instance lazily without
 * synchronization, so it expects calls from one thread.
 */
package com.lorvorio.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

public class AlertDialogUtil {
	private static AlertDialogUtil instance;

	public static AlertDialogUtil getInstance() {
		if (instance == null) {
			instance = new AlertDialogUtil();
		}
		return instance;
	}

	/**
	 * 只有一个确定按钮、不能取消的对话框，确定时发送 what=1
	 */
	public void showSingleAlertDialg(Context context, String msg, final Handler handler) {
		// Not cancelable, so the back key and outside taps do nothing and only the confirm button
		// closes the dialog.
		new AlertDialog.Builder(context).setTitle("提示").setMessage(msg).setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.sendEmptyMessage(1);
					}
				}).show();
	}

	/**
	 * 确定发送 what=1，取消只关闭对话框
	 */
	public void showAlertDialg(Context context, String msg, final Handler handler) {
		// This dialog stays cancelable, and the null negative listener just dismisses it without
		// messaging the handler.
		new AlertDialog.Builder(context).setTitle("提示").setMessage(msg)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handler.sendEmptyMessage(1);
					}
				}).setNegativeButton("取消", null).show();
	}
}
