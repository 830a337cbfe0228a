package androidx.databinding;

/**
 * An observable holder of one object. Setting a different instance notifies the callbacks.
 */
public class ObservableField<T> extends BaseObservable {
  private T mValue;

  public ObservableField() {
  }

  public T get() {
    return mValue;
  }

  public void set(T value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
