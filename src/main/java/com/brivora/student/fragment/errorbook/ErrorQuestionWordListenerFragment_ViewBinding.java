/*
 * Connects the four annotated view fields of ErrorQuestionWordListenerFragment, two text views, an
 * image view and the recycler view, to views in an inflated layout. unbind later nulls those
 * fields and the stored target. The constructor must run before initData, which uses recyclerView
 * and the text views.
 */
package com.brivora.student.fragment.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

/**
 * {@link ErrorQuestionWordListenerFragment} ViewBinding
 */
public class ErrorQuestionWordListenerFragment_ViewBinding implements Unbinder {
  private ErrorQuestionWordListenerFragment target;

  @UiThread
  public ErrorQuestionWordListenerFragment_ViewBinding(ErrorQuestionWordListenerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different type; the quoted field name
    // appears in that error.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_basic_train, "field 'tvExplain'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.ivOneC = Utils.findRequiredViewAsType(source, R.id.iv_one_click, "field 'ivOneC'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionWordListenerFragment target = this.target;
    // A second unbind fails fast here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
    target.tvAnalysis = null;
    target.ivOneC = null;
    target.recyclerView = null;
  }
}
