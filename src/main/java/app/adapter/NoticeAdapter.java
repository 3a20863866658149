/*
 * Lists notices showing the content, "shijian" and "renshu" texts, plus a button on each row.
 * Tapping the button reads a stored permission flag. If it is 0, Tishiactivity opens with the
 * row's "yinpin" and "content"; otherwise they go straight to ShareHelper. The first character of
 * the content is coloured red in the first three rows and grey after that.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import base.app.util.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;

import telnotec.mmsixyinyue.ApplicationController;
import telnotec.mmsixyinyue.R;
import telnotec.mmsixyinyue.Tishiactivity;

public class NoticeAdapter extends BaseAdapter {

	public Context context;
	public ArrayList<HashMap> items;

	public ImageLoader imageLoader;

	public NoticeAdapter(Context context, ArrayList<HashMap> items) {

		this.context = context;
		this.items = items;

		if (this.imageLoader == null) {
			imageLoader = ApplicationController.getInstance().getImageLoader();
		}
	}

	/**
	 * Reads "huoququanxian" from the app's private preferences, defaulting to "0" when it is
	 * unset. It is read on each tap, so a changed value takes effect without rebuilding the
	 * adapter. A stored value that is not an integer makes parseInt throw NumberFormatException.
	 */
	public int getPermission() {
		SharedPreferences pref = this.context.getSharedPreferences("SamSarah",
				Context.MODE_PRIVATE);
		String permit = pref.getString("huoququanxian", "0");
		return Integer.parseInt(permit);
	}
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater mInflater = LayoutInflater.from(this.context);
			convertView = mInflater.inflate(R.layout.item_notice, null);
		}

		// The item is final so the anonymous listener can capture it.
		final HashMap<String, String> item = items.get(position);
		ImageView shareButton = convertView
				.findViewById(R.id.downloadbutton);
		// A new listener is attached on every bind, replacing the one from the row's earlier use,
		// so a tap always acts on this position's data.
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Zero, including the unset default, routes through Tishiactivity; any other
				// number shares directly.
				if (getPermission() == 0) {
					// The context should be an Activity, because this intent carries no new-task
					// flag.
					Intent intent = new Intent(context, Tishiactivity.class);
					intent.putExtra("yinpin", item.get("yinpin"));
					intent.putExtra("content", item.get("content"));
					context.startActivity(intent);
				} else {
					ShareHelper helper = new ShareHelper(context);
					helper.share(item.get("yinpin"), item.get("content"));
				}

			}
		});
		TextView time = convertView.findViewById(R.id.mfenlei);
		TextView peopleNum = convertView.findViewById(R.id.mzishu);

		// Positions 0, 1 and 2 get a red first character; position 3 onward gets grey.
		if (position < 3) {
			TextView content = convertView
					.findViewById(R.id.tv_content);

			SpannableStringBuilder style = new SpannableStringBuilder(
					item.get("content"));
			// The span covers index 0 to 1, so the content needs at least one character; an empty
			// string makes setSpan throw IndexOutOfBoundsException. Exclusive bounds keep text
			// inserted at either edge uncoloured.
			style.setSpan(new ForegroundColorSpan(Color.RED), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setText(style);
		} else {

			TextView content = convertView
					.findViewById(R.id.tv_content);

			SpannableStringBuilder style = new SpannableStringBuilder(
					item.get("content"));
			// Equal 0xB8 channels give a light grey.
			style.setSpan(
					new ForegroundColorSpan(Color.rgb(0xB8, 0xB8, 0xB8)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setText(style);
		}

		// The time and count texts are set unconditionally, so recycled rows never keep stale
		// values.
		time.setText(item.get("shijian"));
		peopleNum.setText(item.get("renshu"));

		return convertView;
	}
}
