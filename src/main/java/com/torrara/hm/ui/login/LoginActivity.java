/*
 * Login form that only checks that both fields are filled. It then keeps the credentials in
 * Constant's static fields and closes. Nothing here writes them to disk or sends them over the
 * network.
 */
package com.torrara.hm.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.torrara.hm.ui.R;
import com.torrara.hm.util.constants.Constant;

public class LoginActivity extends Activity implements View.OnClickListener {
	private EditText nameEditText;
	private EditText passwordEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		nameEditText = (EditText) findViewById(R.id.login_name);
		passwordEditText = (EditText) findViewById(R.id.login_password);
		findViewById(R.id.login_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The name is trimmed but the password is not, so a name of only spaces counts as empty,
		// while spaces in a password are kept.
		String name = nameEditText.getText().toString().trim();
		String password = passwordEditText.getText().toString();
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
			Toast.makeText(this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// A non-empty USERNAME marks the user as logged in for other screens. Being static fields,
		// these values last only as long as the process.
		Constant.USERNAME = name;
		Constant.PASSWORD = password;
		finish();
	}
}
