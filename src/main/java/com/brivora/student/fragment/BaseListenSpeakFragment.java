package com.brivora.student.fragment;

import com.circle.common.base.BaseFragment;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;

/**
 * Base of one question page of the listening/speaking exercises (SntrailisBasActivity). The
 * activity asks the page whether it was answered and right, has it show the analysis, resets it
 * for another try, and takes from it the history entry and wrong-question record to save.
 */
public abstract class BaseListenSpeakFragment extends BaseFragment {

    /** Whether the question has been answered. */
    public abstract boolean isChecked();

    /** Clears the answer and the analysis for another try. */
    public abstract void againListen();

    /** The wrong-question record with this page's content. */
    public abstract WrongQuestions returnWrongQues();

    /** The history entry with this page's answer. */
    public abstract HistoryBean returnHistory();

    /** 1 right, 2 wrong, 3 not answered. */
    public abstract int returnWhetherRight();

    /** Shows the right/wrong marks and the analysis after submitting. */
    public abstract void setRightError();

    @Override
    public void showError(int code, String msg) {

    }
}
