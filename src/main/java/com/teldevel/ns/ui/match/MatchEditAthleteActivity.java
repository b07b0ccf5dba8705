package com.teldevel.ns.ui.match;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;

/**
 * 编辑报名者（完善资料）：与添加页相同，extra "student" 给出要编辑的报名者。
 * 保存成功 RESULT_OK，返回键 RESULT_CANCELED；两者都让选择页重新加载列表。
 */
@Layout(R.layout.act_student_add2)
@Title(title = "报名者信息", rightText = "完成")
public class MatchEditAthleteActivity extends MatchAddAthleteActivity {
}
