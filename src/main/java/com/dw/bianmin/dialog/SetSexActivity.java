/*
 * Starts an activity that only shows the activity_set_sex layout, adding no further behavior.
 */
package com.dw.bianmin.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.dw.bianmin.R;

public class SetSexActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_sex);

	}

}
