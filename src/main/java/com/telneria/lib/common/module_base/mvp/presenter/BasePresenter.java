package com.telneria.lib.common.module_base.mvp.presenter;

import com.telneria.lib.common.module_base.base.BaseBean;
import com.telneria.lib.common.module_base.base.http.callback.IHttpCallBack;
import com.telneria.lib.common.module_base.manager.RetrofitClientManager;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.base.ibase.IBaseView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Does a screen's work for it; the screen is its view. */
public class BasePresenter {

    protected IBaseView mView;

    public BasePresenter(IBaseView view) {
        this.mView = view;
    }

    /**
     * Sends a request with the xsz access token; the answer comes back to the view's onResponse
     * with the request's class and carry, unless the view has gone.
     */
    public void setRequst(BaseBean request) {
        setRequst(request, null);
    }

    /** The same, with the answer's data turned into dataClass (else it stays the raw JSON). */
    public void setRequst(BaseBean request, Class<?> dataClass) {
        request.ALLOCATION_ACCESS = RunMemoryCache.getInstance().getAccessToken();
        request.access_token = request.ALLOCATION_ACCESS;
        RetrofitClientManager.getInstance().request(request, new IHttpCallBack() {
            @Override
            public void success(ResponseBean responseBean) {
                boolean ok = responseBean.getErrCode() == 200;
                if (ok && dataClass != null && responseBean.getData() != null) {
                    responseBean = new ResponseBean<>(responseBean.getErrCode(), responseBean.getMessage(),
                            JsonUitls.toModel(responseBean.getData().toString(), dataClass));
                }
                answer(ok, request, responseBean);
            }

            @Override
            public void failed(ResponseBean responseBean) {
                answer(false, request, responseBean);
            }
        });
    }

    private void answer(boolean success, BaseBean request, ResponseBean responseBean) {
        responseBean.setCarry(request.carry);
        if (mView != null) mView.onResponse(success, request.getClass(), responseBean);
    }

    public void detach() {
        mView = null;
    }

    /**
     * Builds the presenters that the view's {@link CreatePresenter} names, each with the view, and
     * puts each into the view's {@link PresenterVariable} fields of its type.
     */
    public static List<BasePresenter> inject(IBaseView view) {
        List<BasePresenter> presenters = new ArrayList<>();
        CreatePresenter create = view.getClass().getAnnotation(CreatePresenter.class);
        if (create == null) {
            return presenters;
        }
        try {
            List<Class<?>> classes = new ArrayList<>(Arrays.asList(create.value()));
            classes.addAll(Arrays.asList(create.presenter()));
            for (Class<?> cls : classes) {
                presenters.add((BasePresenter) cls.getConstructor(IBaseView.class).newInstance(view));
            }
            for (Field field : view.getClass().getDeclaredFields()) {
                if (field.getAnnotation(PresenterVariable.class) == null) {
                    continue;
                }
                for (BasePresenter presenter : presenters) {
                    if (field.getType().isInstance(presenter)) {
                        field.setAccessible(true);
                        field.set(view, presenter);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("presenter of " + view.getClass().getName(), e);
        }
        return presenters;
    }
}
