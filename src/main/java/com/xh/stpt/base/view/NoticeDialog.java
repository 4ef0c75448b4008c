/*
 * Builds a non-cancelable notice dialog with a title, a message rendered from HTML and one confirm
 * button. builder() must run before any setter or show(), because it inflates the layout and
 * creates the Dialog that the other methods use. The setters return this so calls can be chained.
 * The Display captured in the constructor is used only to size the panel.
 */
package com.xh.stpt.base.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.stpt.R;

public class NoticeDialog {
	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private Display display;
	TextView txt_msg, txt_title;
	TextView tv_noticesubmit;
	public NoticeDialog(Context context) {
		this.context=context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);  
        display = windowManager.getDefaultDisplay();  
	}
	public NoticeDialog builder()
	{
		View view=LayoutInflater.from(context).inflate(R.layout.view_noticedialog, null);
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_msg = (TextView) view.findViewById(R.id.txt_msg);
		tv_noticesubmit =(TextView)view.findViewById(R.id.tv_noticesubmit);
		
		dialog=new Dialog(context,R.style.AlertDialogStyle);
		dialog.setContentView(view);
		// The panel is 85% of the default display's width, e.g. 1080 px gives (int) 918.0 = 918
		// px; its height wraps the content.
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
		return this;
	}
	public NoticeDialog setTitleAndNotice(String title,String notice)
	{
		// A null or empty title clears the view, so a title from an earlier call does not stay.
		if (TextUtils.isEmpty(title)) 
		{
			txt_title.setText("");
		}else {
			txt_title.setText(title);
		}
		
		if (TextUtils.isEmpty(notice)) {
			txt_msg.setText("");
		}else {
			// The notice is parsed as HTML, so its markup shows as styled text.
			txt_msg.setText(Html.fromHtml(notice, Html.FROM_HTML_MODE_LEGACY));
		}
		
		return this;
	}
	public NoticeDialog setNegativeButton(final View.OnClickListener listener) {
		tv_noticesubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The caller's listener runs first, then the dialog closes; a null listener throws
				// when the button is clicked.
				listener.onClick(view);
				dialog.dismiss();
			}
		});
		return this;
	}
	
	public void show() {
		// With cancel disabled, the back key and outside touches do not close the dialog, so only
		// the button set in setNegativeButton does.
		dialog.setCancelable(false);
		dialog.show();
	}

}
