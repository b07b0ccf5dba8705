/*
 * Shows a list of students as swipeable rows whose controls depend on the mode passed to
 * setSelectMode. In MANAGE_STUDENT each row shows an arrow. In the two training select modes it
 * shows a checkbox instead: single choice for TRAINING_ORDER_SELECT and multiple choice for
 * TRAINING_BUY_SELECT. A student can be checked only when isMatchAttrs accepts it against
 * attrKeyMap. A rejected check opens a dialog that leads through onItemClick to
 * StudentAdd2Activity for editing, and deleting a row keeps lastCheckedIndex on the same student.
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

public class StudentSelectedAdapter  extends SwipeListAdapter<Student> {

    /**
     * Passed to Student.isMatchAttrs to decide whether a student may be checked, while attrs goes
     * to the edit screen. Both stay null after the one-argument constructor until setAttrs is
     * called.
     */
    Map<String,StudentAttr> attrKeyMap;
    private SelectStudentsActivity.Mode selectMode;
    /**
     * Position of the single checked row in TRAINING_ORDER_SELECT, or -1 for none; onItemDelete
     * shifts it as rows are removed.
     */
    int lastCheckedIndex = -1;
    List<StudentAttr> attrs;

    public StudentSelectedAdapter(Context context) {
        super(context);
    }

    public StudentSelectedAdapter(Context context,List<StudentAttr> attrs,Map<String,StudentAttr> attrKeyMap) {
        super(context);
        this.attrs = attrs;
        this.attrKeyMap = attrKeyMap;
    }

    public void setAttrs(List<StudentAttr> attrs,Map<String,StudentAttr> attrKeyMap){
        this.attrs = attrs;
        this.attrKeyMap = attrKeyMap;
    }


    /**
     * notifyDataSetChanged rebinds every row, so arrows and checkboxes switch visibility for the
     * new mode.
     */
    public void setSelectMode(SelectStudentsActivity.Mode selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * setCancelable(false) keeps back and outside touches from closing the dialog. Confirming
     * opens the edit screen for that row; cancel just closes it and leaves the student unchecked.
     */
    protected void onStudentNotMatchAttrs(final int position){
        new AlertDialog.Builder(mContext).setTitle("完善信息").setMessage("学员信息不足 ，需要完善学员信息后才可报名").setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onItemClick(position, StudentSelectedAdapter.this.getItem(position));
            }
        }).setNegativeButton(R.string.cancel, null).setCancelable(false).create().show();
    }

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
    public void onBindViewHolder(BaseViewHolder holder, final int position, final Student item) {
        TextView tvName = holder.get(R.id.tvName);
        TextView tvInfo = holder.get(R.id.tvInfo);
        TextView tvDelete = holder.get(R.id.tv_delete);
        View ivArrow = holder.get(R.id.ivArrow);
        tvName.setText(item.getName());
        String info = StringUtils.getStudentInfo1(item);
        tvInfo.setText("(" + info + ")");
        ivArrow.setVisibility(selectMode == SelectStudentsActivity.Mode.MANAGE_STUDENT ? View.VISIBLE : View.GONE);
        final CheckBox cbCheck = holder.get(R.id.cbCheck);
        cbCheck.setVisibility((selectMode == SelectStudentsActivity.Mode.TRAINING_ORDER_SELECT || selectMode == SelectStudentsActivity.Mode.TRAINING_BUY_SELECT) ? View.VISIBLE : View.GONE);
        // Clearing the listener first keeps setChecked from firing the listener left on this
        // recycled view, which belongs to another student and position.
        cbCheck.setOnCheckedChangeListener(null);
        cbCheck.setChecked(item.isChecked());
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (selectMode == SelectStudentsActivity.Mode.TRAINING_ORDER_SELECT) {
                    if (isChecked) {
                        // 单选
                        if (item.isMatchAttrs(mContext,attrKeyMap)) {
                            // Clears the previous single choice in the data and redraws its row.
                            // If row 2 is checked and then row 5, only row 5 stays checked and
                            // lastCheckedIndex becomes 5. Unchecking a row does not reset the
                            // index, so a later check clears an already-unchecked row, which
                            // changes nothing.
                            if (lastCheckedIndex >= 0) {
                                StudentSelectedAdapter.this.getList().get(lastCheckedIndex).setChecked(false);
                                notifyItemChanged(lastCheckedIndex);
                            }
                            lastCheckedIndex = position;
                        }else{
                            // 未完善个人信息，不可选中
                            isChecked = false;
                            buttonView.setChecked(false);
                            onStudentNotMatchAttrs(position);
                        }
                    }
                    item.setChecked(isChecked);
                }else if(selectMode == SelectStudentsActivity.Mode.TRAINING_BUY_SELECT){
                    // Multi-select: any number of matching students may be checked, while a
                    // non-matching one is reverted and the dialog is shown.
                    if(isChecked && !item.isMatchAttrs(mContext,attrKeyMap)){
                        buttonView.setChecked(false);
                        onStudentNotMatchAttrs(position);
                    }else{
                        item.setChecked(isChecked);
                    }
                }
            }
        });
        // The delete handler uses the position captured when this row was bound.
        TextView tvDelte = holder.get(R.id.tvDelete);
        tvDelte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemDelete(position, item);
            }
        });
    }

    @Override
    public void onItemClick(int position, Student item) {
        super.onItemClick(position, item);
        String title = null;
        if (selectMode == SelectStudentsActivity.Mode.MANAGE_STUDENT) {
            title = "运动员信息";
        }
        if (selectMode == SelectStudentsActivity.Mode.MANAGE_STUDENT) {
            IntentUtils.startActivityForResult(mContext, StudentAdd2Activity.getIntentSheet(mContext, attrs, item, title), SelectStudentsActivity.REQUEST_EDIT_STUDENT);
        }else{
            IntentUtils.startActivityForResult(mContext, StudentAdd2Activity.getIntentSheet(mContext,attrs, item, title),SelectStudentsActivity.REQUEST_EDIT_STUDENT);
        }
    }

    protected void onItemDelete(int position, Student item) {
        closeItem(position);
        // The index is adjusted before remove. Deleting the checked row clears it, and deleting an
        // earlier row shifts it down, so with row 4 checked, deleting row 1 gives 3. Deleting a
        // later row leaves it unchanged.
        if (position == lastCheckedIndex) {
            lastCheckedIndex = -1;
        } else if (position < lastCheckedIndex) {
            lastCheckedIndex--;
        }
        remove(position);
    }
}
