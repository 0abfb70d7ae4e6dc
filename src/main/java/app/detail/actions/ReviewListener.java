package app.detail.actions;

import com.app.authentictor.detail.DetailActivity;

import qa.e_2;

public final class ReviewListener implements j6.c_2, q8.a_2 {
    public ReviewListener(androidx.emoji2.text.s source) {
    }

    @Override
    public void f(j6.h_2 task) {
        int detailFlag = DetailActivity.DEFAULT_FLAG;
        e_2.l(task, "<anonymous parameter 0>");
    }

    public ReviewListener() {
    }
}
