package cn.callerio.news.model;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.callerio.news.model.login.LoginModel;

/**
 * Registry of the app's models: one attached instance per class, created on first use.
 */
public final class ZqModel {
    private static final Map<Class<? extends BaseModel>, BaseModel> MODELS = new LinkedHashMap<>();

    private ZqModel() {
    }

    public static synchronized <T extends BaseModel> T loadModel(Class<T> cls) {
        BaseModel model = MODELS.get(cls);
        if (model == null) {
            try {
                model = cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create model " + cls.getName(), e);
            }
            MODELS.put(cls, model);
            model.onAttach();
        }
        return cls.cast(model);
    }

    public static LoginModel getLoginModel() {
        return loadModel(LoginModel.class);
    }

    public static RewardRequestModel loadRewardRequestModel() {
        return loadModel(RewardRequestModel.class);
    }

    public static synchronized void unRegisterModel(Class<? extends BaseModel> cls) {
        BaseModel model = MODELS.remove(cls);
        if (model != null) {
            model.onDetach();
        }
    }

    public static synchronized void detachAll() {
        for (BaseModel model : MODELS.values()) {
            model.onDetach();
        }
        MODELS.clear();
    }
}
