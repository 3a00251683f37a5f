package com.lanvira.house1consumer.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the sectioned course list: a header holding its title (String) or an item holding a
 * {@code HandyShowBean.InfoListBean}.
 */
public class ExamCourseSection implements SectionEntity {
    private final boolean header;

    private final Object object;

    public ExamCourseSection(boolean header, Object object) {
        this.header = header;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    public Object getObject() {
        return object;
    }
}
