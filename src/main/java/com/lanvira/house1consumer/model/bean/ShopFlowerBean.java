/*
 * Wraps a Success flag with a ResultBean that carries a single Count.
 */
package com.lanvira.house1consumer.model.bean;

public class ShopFlowerBean {

    /**
     * Null until setResult runs, so a call to getResult().getCount() needs a null check first.
     */
    private ResultBean Result;
    private boolean Success;

    public ResultBean getResult() {
        return Result;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public static class ResultBean {

        private int Count;
        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }
    }
}
