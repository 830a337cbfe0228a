package androidx.databinding;

/**
 * An Observable that keeps its callbacks in a CallbackRegistry, so a callback may remove itself
 * while it is being notified.
 */
public class BaseObservable implements Observable {
  private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
      new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
        @Override
        public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
            int propertyId, Void unused) {
          callback.onPropertyChanged(sender, propertyId);
        }
      };

  private final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks =
      new CallbackRegistry<OnPropertyChangedCallback, Observable, Void>(NOTIFIER);

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    mCallbacks.add(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    mCallbacks.remove(callback);
  }

  /**
   * Tells every callback that all properties changed, with property id 0.
   */
  public void notifyChange() {
    mCallbacks.notifyCallbacks(this, 0, null);
  }
}
