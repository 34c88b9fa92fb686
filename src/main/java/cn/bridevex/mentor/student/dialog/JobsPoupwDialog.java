/*
 * Shows a full-width popup that drops below an anchor view and lists recruit positions for the
 * user to pick. Data enters through setdata into the same list the adapter reads. The adapter's
 * bind step records a row height, and showAsDropDown later uses it to cap the list container's
 * height. Picking a row reports its name and object id to the OnClickListener. The row, add-button
 * and background clicks all close through the overridden dismiss, which animates first and only
 * then hides the popup and resets the window alpha.
 */
package cn.bridevex.mentor.student.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.RecruitpositionEntity;
import cn.bridevex.mentor.student.uis.activitys.user.AddApplyActivity;
import cn.bridevex.mentor.student.utils.ValueAnimatorUitls;

import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class JobsPoupwDialog extends PopupWindow {
	protected Context ctx;
	private OnClickListener onClickListener;
	private MultiItemTypeAdapter<RecruitpositionEntity> adapter;
	private View view, parent;
	private RecyclerView rvJobsList;
	private TextView tvAddJobs;
	private LinearLayout llShowview, llcShowview;
	private LinearLayout.LayoutParams linearParams;
	private Window window;
	private int heightPixel, y;
	private int maxdialogheight;
	private int currentheight;
	private int itemHeight;
	private int addHeight;
	private List<RecruitpositionEntity> jobslist = new ArrayList<>();

	public JobsPoupwDialog(Context context) {
		super(context);
		ctx = context;
		//获取当前activity的图形，即窗体部分
		window = ((Activity) context).getWindow();
		// 设置弹出窗体可点击
		setTouchable(true);
		// Taps outside the popup do not close it; closing by tapping the background area is
		// handled by the ll_all click listener instead.
		setOutsideTouchable(false);
		// 点back键使其消失
		setFocusable(true);
		setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
		// 设置半透明背景
		setBackgroundDrawable(new ColorDrawable(0x66000000));
		view = LayoutInflater.from(context).inflate(R.layout.dialog_jobs, null);
		setContentView(view);
		// 设置弹窗宽高
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的动画效果
		setAnimationStyle(R.style.SelectPopupWindow);
		// 初始化控件，添加事件
		iniviews();

	}

	/**
	 * Replaces the contents in place rather than swapping the reference, because the adapter was
	 * built around jobslist and keeps reading that same list object. The popup height is only
	 * recalculated on the next showAsDropDown.
	 */
	public void setdata(List<RecruitpositionEntity> data) {
		jobslist.clear();
		jobslist.addAll(data);
		adapter.notifyDataSetChanged();
	}

	private void iniviews() {
		// 获取控件
		llShowview = view.findViewById(R.id.ll_showview);
		llcShowview = view.findViewById(R.id.ll_cshowview);
		rvJobsList = view.findViewById(R.id.rv_jobs_list);
		tvAddJobs = view.findViewById(R.id.tv_add_jobs);
		//设置LinearLayoutManager为RecyclerView的布局管理器
		LinearLayoutManager firstmanager = new LinearLayoutManager(ctx);
		firstmanager.setOrientation(OrientationHelper.VERTICAL);
		rvJobsList.setLayoutManager(firstmanager);
		// 获取列表适配器
		adapter = getJobsAdapter();
		rvJobsList.setAdapter(adapter);
		//点击职位
		adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
				RecruitpositionEntity recruitpositionEntity = (RecruitpositionEntity) o;
				if (onClickListener != null) {
					// Passes the clicked row's name and object id; the popup closes even when no
					// listener is set.
					onClickListener.onEnsureClick(recruitpositionEntity.getName(), recruitpositionEntity.getObject_id());
				}
				dismiss();
			}
		});
		//添加职位
		tvAddJobs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intentAddApply = new Intent(ctx, AddApplyActivity.class);
				// Launches through whatever activity ActivityUtil reports as current, so the
				// result with request code 4003 goes to that activity's onActivityResult, not to
				// this popup.
				ActivityUtil.getCurrentActivity().startActivityForResult(intentAddApply, 4003);
				JobsPoupwDialog.this.dismiss();
			}
		});
		view.findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JobsPoupwDialog.this.dismiss();
			}
		});
	}

	protected MultiItemTypeAdapter<RecruitpositionEntity> getJobsAdapter() {
		return new BaseAdapter<RecruitpositionEntity>(ctx, R.layout.item_jobs, jobslist) {
			@Override
			protected void convert(CommonHolder holder, RecruitpositionEntity item, int position) {
				holder.setText(R.id.tv_lable, item.getName());
				LinearLayout itemLayout = holder.getView(R.id.ll_allitem);
				// measure(0, 0) passes an UNSPECIFIED spec of size zero, which gives the row's
				// natural height. itemHeight keeps only the last bound row's value and stays 0
				// until some row has been bound.
				itemLayout.measure(0, 0);
				itemHeight = itemLayout.getMeasuredHeight();
			}
		};
	}

	public void dismissPopup() {
		super.dismiss();
		//Activity的透明度为1
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.alpha = 1f;
		window.setAttributes(attributes);
	}

	@Override
	public void dismiss() {
		// Does not hide the popup itself: the window is removed only when the animation's end
		// callback calls dismissPopup.
		ValueAnimatorUitls.createAnimation(0, false, view, llShowview, new ValueAnimatorUitls.AnimInterface() {
			@Override
			public void animEnd() {
				dismissPopup();
			}
		});

	}

	@Override
	public void showAsDropDown(View anchor) {
		showAsDropDown(anchor, 0, 0);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		window.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
		// Sizes the popup from the anchor's top on screen down to the bottom of the real display.
		// For example, a 1920 px display with the anchor at y 320 gives a height of 1600.
		heightPixel = outMetrics.heightPixels;
		int[] location1 = new int[2];
		anchor.getLocationOnScreen(location1);
		y = location1[1];
		setHeight(heightPixel - y);
		super.showAsDropDown(anchor, xoff, yoff);
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.alpha = 1f;
		window.setAttributes(attributes);
		ValueAnimatorUitls.createAnimation(0, true, view, llShowview, null);
		tvAddJobs.measure(0, 0);
		addHeight = tvAddJobs.getMeasuredHeight();
		linearParams = (LinearLayout.LayoutParams) llcShowview.getLayoutParams(); //取控件llcShowview当前的布局参数
		// Caps the list at six sevenths of the popup height: 1600 * 6 / 7 = 1371 in integer
		// division. Ten 150 px rows plus a 120 px add button total 1620, which is at least 1371,
		// so the list container gets 1371 − 120 = 1251 px. Five rows total 870, so the container
		// wraps its content.
		maxdialogheight = (heightPixel - y) * 6 / 7;
		currentheight = itemHeight * jobslist.size() + addHeight;
		// A total of zero means neither the rows nor the add button measured any height, so the
		// container keeps its previous layout params.
		if (currentheight != 0) {
			if (currentheight >= maxdialogheight) {
				linearParams.height = maxdialogheight - addHeight;
			} else {
				linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			llcShowview.setLayoutParams(linearParams); //使设置好的布局参数应用到控件llcShowview
		}
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		//Activity的透明度为1
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.alpha = 1f;
		window.setAttributes(attributes);
		this.parent = parent;
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * Receives the chosen position's name and object id, in that order.
	 */
	public interface OnClickListener {
		void onEnsureClick(String name,String id);
	}
}
