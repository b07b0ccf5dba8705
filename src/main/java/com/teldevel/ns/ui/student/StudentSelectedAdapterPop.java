/*
 * Shows the chosen students in swipeable rows, each with a name, an info line, a checkbox or arrow
 * that depends on the select mode, and two delete buttons. In TRAINING_ORDER_SELECT mode the
 * checkboxes act as a single choice, with lastCheckedIndex tracking the checked row. In
 * TRAINING_BUY_SELECT mode several rows can be checked. In both modes a student failing
 * isMatchAttrs against attrKeyMap cannot be checked; a dialog instead offers to open the edit
 * screen through onItemClick. Deleting a row shifts lastCheckedIndex so it still points at the
 * same student.
 */
package com.teldevel.ns.ui.student;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.SwipeListAdapter;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.StudentAttr;
import com.teldevel.ns.utils.IntentUtils;
import com.teldevel.ns.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class StudentSelectedAdapterPop extends SwipeListAdapter<Student> {
	Map<String, StudentAttr> attrKeyMap;
	List<StudentAttr> attrs;
	/**
	 * Position of the one checked row in TRAINING_ORDER_SELECT mode, or -1 when no row has been
	 * checked yet.
	 */
	int lastCheckedIndex = -1;

	/**
	 * Leaves attrs and attrKeyMap null until setAttrs supplies them; they feed isMatchAttrs and
	 * the edit screen intent.
	 */
	public StudentSelectedAdapterPop(Context context) {
		super(context);
	}

	public StudentSelectedAdapterPop(Context context,
			List<StudentAttr> attrs, Map<String, StudentAttr> attrKeyMap) {
		super(context);
		this.attrs = attrs;
		this.attrKeyMap = attrKeyMap;
	}

	public void setAttrs(List<StudentAttr> attrs,
			Map<String, StudentAttr> attrKeyMap) {
		this.attrs = attrs;
		this.attrKeyMap = attrKeyMap;
	}
	
	/**
	 * Rebinds every row, because the arrow and checkbox visibility and the check listener's
	 * behaviour all read selectMode.
	 */
	public void setSelectMode(SelectStudentsActivity.Mode selectMode) {
		this.selectMode = selectMode;
		notifyDataSetChanged();
	}
	/**
	 * The dialog cannot be dismissed by back or an outside tap, so the user must pick a button.
	 * Confirming runs onItemClick for the same row to open its edit screen; cancelling only closes
	 * the dialog.
	 */
	protected void onStudentNotMatchAttrs(final int position) {
		new AlertDialog.Builder(mContext)
		.setTitle("完善信息")
		.setMessage("学员信息不足 ，需要完善学员信息后才可报名")
		.setPositiveButton(R.string.ensure,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						StudentSelectedAdapterPop.this.onItemClick(position, getItem(position));
					}
				}).setNegativeButton(R.string.cancel, null).setCancelable(false)
		.create().show();
	}
	/**
	 * Null until setSelectMode is called; while null, neither arrow nor checkbox shows and check
	 * changes are ignored.
	 */
	private SelectStudentsActivity.Mode selectMode;

	@Override
	public int getItemLayoutRes(int viewType) {
		return R.layout.item_student_selected;
	}

	@Override
	public int getSwipeWrapperId() {
		return R.id.vgWrapper;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, final int position,
			final Student item) {
		TextView tvName = holder.get(R.id.tvName);
		TextView tvInfo = holder.get(R.id.tvInfo);
		TextView tv_delete = holder.get(R.id.tv_delete);
		tv_delete.setVisibility(View.VISIBLE);
		View ivArrow = holder.get(R.id.ivArrow);
		
		tvName.setText(item.getName());
		String info = StringUtils.getStudentInfo1(item);
		tvInfo.setText("(" + info + ")");
		ivArrow.setVisibility(selectMode == SelectStudentsActivity.Mode.MANAGE_STUDENT ? View.VISIBLE
				: View.GONE);
		CheckBox cbCheck = holder.get(R.id.cbCheck);
		cbCheck.setVisibility(selectMode == SelectStudentsActivity.Mode.TRAINING_ORDER_SELECT
				||  selectMode == SelectStudentsActivity.Mode.TRAINING_BUY_SELECT ? View.VISIBLE
				: View.GONE);
		// The recycled checkbox may still carry a listener bound to another item, so it is cleared
		// before restoring this item's state; otherwise setChecked would fire that old listener.
		cbCheck.setOnCheckedChangeListener(null);
		cbCheck.setChecked(item.isChecked());
		cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (selectMode == SelectStudentsActivity.Mode.TRAINING_ORDER_SELECT) {
					if (isChecked) {
						if (item.isMatchAttrs(mContext, attrKeyMap)) {
							// Clears the previous choice in the model and redraws that row.
							// Example: row 2 is checked and the user checks row 5; row 2 becomes
							// unchecked and lastCheckedIndex becomes 5.
							if (lastCheckedIndex >= 0) {
								getList().get(lastCheckedIndex).setChecked(false);
								notifyItemChanged(lastCheckedIndex);
							}
							lastCheckedIndex = position;
						} else {
							// Resetting isChecked makes the setChecked call below store false.
							// buttonView.setChecked(false) re-enters this listener with false,
							// which only stores false again.
							isChecked = false;
							buttonView.setChecked(false);
							onStudentNotMatchAttrs(position);
						}
					}
					// Unchecking a row stores false but leaves lastCheckedIndex unchanged.
					item.setChecked(isChecked);
				} else if (selectMode == SelectStudentsActivity.Mode.TRAINING_BUY_SELECT) {
					if (isChecked && !item.isMatchAttrs(mContext, attrKeyMap)) {
						buttonView.setChecked(false);
						onStudentNotMatchAttrs(position);
					} else {
						item.setChecked(isChecked);
					}
				}
			}
		});
		// Both tvDelete and tv_delete get the same handler, so either view removes the row.
		TextView tvDelete = holder.get(R.id.tvDelete);
		tv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemDelete(position, item);
			}
		});
		tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemDelete(position, item);
			}
		});
	}

	@Override
	public void onItemClick(int position, Student item) {
		// Every mode opens the edit screen with the same request code; only MANAGE_STUDENT passes
		// a title, and other modes pass null.
		super.onItemClick(position, item);
		String title = null;
		if (selectMode == SelectStudentsActivity.Mode.MANAGE_STUDENT) {
			title = "运动员信息";
		}
		if (selectMode == SelectStudentsActivity.Mode.MANAGE_STUDENT) {
			IntentUtils.startActivityForResult(
					mContext,
					StudentAdd2Activity.getIntentSheet(mContext, attrs, item,
							title), SelectStudentsActivity.REQUEST_EDIT_STUDENT);
		} else {
			IntentUtils.startActivityForResult(
					mContext,
					StudentAdd2Activity.getIntentSheet(mContext, attrs, item,
							title), SelectStudentsActivity.REQUEST_EDIT_STUDENT);
		}
	}

	/**
	 * Closes the swipe first, then keeps lastCheckedIndex on the same student. Example with
	 * lastCheckedIndex 4: deleting 2 makes it 3, deleting 4 makes it -1, and deleting 6 leaves it
	 * at 4.
	 */
	protected void onItemDelete(int position, Student item) {
		closeItem(position);
		if (position == lastCheckedIndex) {
			lastCheckedIndex = -1;
		} else if (position < lastCheckedIndex) {
			lastCheckedIndex--;
		}
		remove(position);
	}

}
