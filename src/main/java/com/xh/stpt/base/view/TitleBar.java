/*
 * Compound title bar that inflates titlebar_new into itself and offers setters for a title, left
 * and right controls and a cover view. The constructor finds the child views by id, and each
 * method then works on one or two of them. Setting text on either side shows that side's TextView
 * and hides its ImageView. Setting an image shows the ImageView but leaves the text as it was.
 * titlebar_titleright is a separate image next to the title, and the caller sets its visibility.
 */
package com.xh.stpt.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xh.stpt.R;

public class TitleBar extends RelativeLayout {

	TextView mTitleTV;
	ImageView mLeftImageView, mRightImageView;
	TextView mLeftTextView, mRightTextView;
	ImageView titlebar_titleright;
	RelativeLayout mRlTitleBar;
	View v_conver;

	/**
	 * The only constructor takes AttributeSet, so the bar is built from XML; attachToRoot true
	 * adds the inflated views as children, which lets findViewById find them.
	 */
	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.titlebar_new, this, true);

		mRlTitleBar = (RelativeLayout) findViewById(R.id.rl_titlebar);
		mLeftImageView = (ImageView) findViewById(R.id.iv_titilebar_back);
		mLeftTextView = (TextView) findViewById(R.id.tv_titlebar_left);
		mTitleTV = (TextView) findViewById(R.id.tv_titilebar_title);
		mRightImageView = (ImageView) findViewById(R.id.iv_titilebar_right);
		mRightTextView = (TextView) findViewById(R.id.tv_titlebar_right);
		titlebar_titleright = (ImageView) findViewById(R.id.titlebar_titleright);
		v_conver = findViewById(R.id.v_conver);
	}

	//右面按钮点击监听
	public void settitlebarrightivlistener(OnClickListener onClickListener) {
		// This wires titlebar_titleright, not mRightImageView.
		this.titlebar_titleright.setOnClickListener(onClickListener);
	}

	//设置标题右面按钮背景
	public void settitlebartightiv(int src) {
		// Setting the background also makes the button visible.
		this.titlebar_titleright.setBackgroundResource(src);
		settitlebarrightivis(VISIBLE);
	}

	//设置titlebar遮挡  view
	public void setCov(boolean isshow) {
		if (isshow)
			this.v_conver.setVisibility(VISIBLE);
		else
			this.v_conver.setVisibility(GONE);
	}

	//右面按钮显示 与 隐藏
	public void settitlebarrightivis(int isvis) {
		// Expects a View visibility constant: VISIBLE, INVISIBLE or GONE.
		this.titlebar_titleright.setVisibility(isvis);
	}

	/**
	 * This does the same thing as setTitleColor.
	 */
	public void setTitleTextColor(int color) {
		mTitleTV.setTextColor(color);
	}

	public void setTitlbarBcakgroundColor(int color) {
		mRlTitleBar.setBackgroundColor(color);
	}

	public void setTitlbarBcakground(int id) {
		// Loads the drawable by resource id and replaces any color set by
		// setTitlbarBcakgroundColor.
		mRlTitleBar.setBackground(this.getResources().getDrawable(id));
	}

	public void showTitle(String title) {
		// The title is made visible before its text is set, so a title that was hidden appears.
		mTitleTV.setVisibility(View.VISIBLE);
		mTitleTV.setText(title);
	}

	/**
	 * Returns the live view, so changes the caller makes show up in the bar at once.
	 */
	public TextView getTitle() {
		return mTitleTV;
	}

	//标题点击监听
	public void settitleonclicklistener(OnClickListener onClickListener) {
		this.mTitleTV.setOnClickListener(onClickListener);
	}

	//返回按钮显示
	public void isshowback(boolean isshow) {
		// GONE frees the space as well as hiding the button.
		if (isshow)
			mLeftImageView.setVisibility(View.VISIBLE);
		else
			mLeftImageView.setVisibility(View.GONE);
	}

	public void setTitleColor(int color) {
		mTitleTV.setTextColor(color);
	}

	//设置返回按钮背景
	public void setLeftImageViewBackground(int id) {
		// Shows the image but does not hide the left text, so both can be visible.
		mLeftImageView.setVisibility(View.VISIBLE);
		mLeftImageView.setImageResource(id);
	}

	public void setLeftImageViewClickListener(OnClickListener onClickListener) {
		mLeftImageView.setOnClickListener(onClickListener);
	}

	public void setLeftTextViewText(String text) {
		mLeftTextView.setVisibility(View.VISIBLE);
		// The text takes the place of the back image.
		mLeftImageView.setVisibility(View.GONE);
		mLeftTextView.setText(text);
	}

	public void setLeftTextViewColor(int id) {
		// The argument is used as a color value, not as a resource id.
		mLeftTextView.setTextColor(id);
	}
	public void setLeftTextListener(OnClickListener onClickListener){
		mLeftTextView.setOnClickListener(onClickListener);
	}

	public void setRightTextViewText(String text) {
		mRightTextView.setVisibility(View.VISIBLE);
		// The text takes the place of the right image.
		mRightImageView.setVisibility(View.GONE);
		mRightTextView.setText(text);
	}

	public void setRightVisiabily(boolean isShow) {
		// Only the right text changes; the right image keeps its visibility.
		if (isShow) {
			mRightTextView.setVisibility(View.VISIBLE);
		}else {
			mRightTextView.setVisibility(View.GONE);
		}

	}

	public void setRightTextViewColor(int color) {
		mRightTextView.setTextColor(color);
	}

	public void setRightTextViewBackColor(Drawable color){
		// The Drawable becomes the background of the right text.
		mRightTextView.setBackground(color);
	}

	public void setRightTextListener(OnClickListener onClickListener){
		mRightTextView.setOnClickListener(onClickListener);
	}

	public TextView getmRightTextView() {
		return mRightTextView;
	}

	public void setonRightImageViewClickListener(OnClickListener onClickListener){
		mRightImageView.setOnClickListener(onClickListener);
	}
	public void setRightImageViewShow(int visables){
		// Takes a View visibility constant.
		mRightImageView.setVisibility(visables);
	}

	public void setRightImageViewBackground(int resid){
		// Unlike setRightTextViewText, this leaves the right text's visibility as it was.
		mRightImageView.setVisibility(VISIBLE);
		mRightImageView.setImageResource(resid);
	}
}
