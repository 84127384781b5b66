/*
 * Base class for the app's fragments, with helpers for toasts, a two-button alert, starting
 * activities and closing the progress dialog. The helpers work through getActivity(), so call them
 * only while the fragment is attached.
 */
package com.torrara.hm.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class CommonFragment extends Fragment {
	protected ProgressDialog mProgressDialog;

	public void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Any listener may be null; a null ok or cancel listener still closes the dialog when its
	 * button is pressed.
	 */
	public void showAlertDialog(String title, String msg, DialogInterface.OnClickListener ok,
			DialogInterface.OnClickListener cancel, DialogInterface.OnDismissListener dismiss) {
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", ok).setNegativeButton("取消", cancel).create();
		dialog.setOnDismissListener(dismiss);
		dialog.show();
	}

	public void openActivity(Class<?> cls) {
		openActivity(cls, null);
	}

	/**
	 * A null bundle starts the activity with no extras.
	 */
	public void openActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(getActivity(), cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * Does nothing if no progress dialog was created or it is already hidden, so repeated calls
	 * are harmless.
	 */
	public void dissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
