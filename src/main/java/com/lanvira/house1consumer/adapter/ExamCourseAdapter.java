/*
 * Sectioned list adapter for ExamCourseSection items: header rows show the section's object when
 * it is a String, and content rows read it as an InfoListBean and show its title. The untyped
 * library callbacks cast their arguments to ExamCourseSection and pass them to the typed methods.
 */
package com.lanvira.house1consumer.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.model.ExamCourseSection;
import com.lanvira.house1consumer.model.bean.HandyShowBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExamCourseAdapter extends BaseSectionQuickAdapter {
  public ExamCourseAdapter(int headerResId, int layoutResId, List<ExamCourseSection> data) {
    // The header layout goes to the base constructor; the content-row layout is set separately.
    super(headerResId, data);
    setNormalLayout(layoutResId);
  }

  @Override
  protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull Object o) {
        convertContent(baseViewHolder,(ExamCourseSection) o);
  }

  protected void convertHeader(@NotNull BaseViewHolder baseViewHolder,@NotNull ExamCourseSection item) {
      // A non-String header object leaves the header text as the layout had it.
      if (item.getObject() instanceof String)
        baseViewHolder.setText(R.id.text_header_sssssss, (String) item.getObject());
  }

  @Override
  protected void convertHeader(@NotNull BaseViewHolder baseViewHolder, @NotNull SectionEntity sectionEntity) {
        convertHeader(baseViewHolder, (ExamCourseSection) sectionEntity);
  }

  protected void convertContent(@NotNull BaseViewHolder helper,@NotNull ExamCourseSection item) {
  // Content items must carry an InfoListBean, or this cast throws ClassCastException.
  HandyShowBean.InfoListBean data = (HandyShowBean.InfoListBean) item.getObject();
    helper.setText(R.id.text_content, data.getTitle());
  }
}
