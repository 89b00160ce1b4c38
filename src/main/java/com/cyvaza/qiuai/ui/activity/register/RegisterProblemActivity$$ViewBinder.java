/*
 * Assigns RegisterProblemActivity's toolbar, title, avatar image, question text and answer list
 * from their layout ids, with an explicit cast to each field's type. bind attaches no listeners.
 * unbind resets the same five fields to null so the activity drops its view references.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class RegisterProblemActivity$$ViewBinder implements ButterKnife.ViewBinder<RegisterProblemActivity> {

    @Override
    public void bind(ButterKnife.Finder finder, RegisterProblemActivity target, Object source) {
        // findRequiredView fails with a message quoting the field name when the id is missing;
        // castView then checks that the view fits the target type.
        View view = (View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.toolbar = (Toolbar)finder.castView(view, R.id.toolbar, "field \'toolbar\'");
        view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View)finder.findRequiredView(source, R.id.iv_avatar, "field \'ivAvatar\'");
        target.ivAvatar = (ImageView)finder.castView(view, R.id.iv_avatar, "field \'ivAvatar\'");
        view = (View)finder.findRequiredView(source, R.id.tv_problem, "field \'tvProblem\'");
        target.tvProblem = (TextView)finder.castView(view, R.id.tv_problem, "field \'tvProblem\'");
        // This list is given its layout manager and adapter later, in the activity's setupViews.
        view = (View)finder.findRequiredView(source, R.id.recyclerview_problem_result, "field \'recyclerviewProblemResult\'");
        target.recyclerviewProblemResult = (RecyclerView)finder.castView(view, R.id.recyclerview_problem_result, "field \'recyclerviewProblemResult\'");
    }

    @Override
    public void unbind(RegisterProblemActivity target) {
        target.toolbar = null;
        target.tvTitle = null;
        target.ivAvatar = null;
        target.tvProblem = null;
        target.recyclerviewProblemResult = null;
    }
}
