/*
 * Shows a ranking menu with a titled toolbar and five clickable entries that all route to
 * onViewClicked. Only the word entry opens RankinListActivity. The other four match the default
 * case and do nothing, and showError ignores every error.
 */
package com.brivora.student.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class RanKingActivity extends BaseActivity {

	@BindView(R.id.mtb_ranking)
	MyToolBar mtbRanking;
	@BindView(R.id.tv_rank_word)
	TextView tvRankWord;
	@BindView(R.id.tv_rank_listen)
	TextView tvRankListen;
	@BindView(R.id.tv_rank_write)
	TextView tvRankWrite;
	@BindView(R.id.tv_rank_mock_listen)
	TextView tvRankMockListen;
	@BindView(R.id.tv_rank_mock_write)
	TextView tvRankMockWrite;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_ranking_change;
	}

	@Override
	public void initEventAndData() {
		mtbRanking.setTitleText("排行榜").setBackFinish();
	}

	@Override
	public void showError(int code, String msg) {

	}

	@OnClick({R.id.tv_rank_word, R.id.tv_rank_listen, R.id.tv_rank_write, R.id.tv_rank_mock_listen, R.id.tv_rank_mock_write})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The only id with an action. The listen, write and mock entries fall through to
			// default.
			case R.id.tv_rank_word:
				startActivity(new Intent(this,RankinListActivity.class));
				break;
			default:
				break;
		}
	}
}
