package com.lanvira.house1consumer.view;

import app.lifecycle.IView;

/**
 * 通用的视图接口
 */
public interface BaseViewListener extends IView {
}
