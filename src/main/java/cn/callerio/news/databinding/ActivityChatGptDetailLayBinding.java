/*
 * Holds typed references to every view with an id in the activity_chat_gpt_detail_lay layout: a
 * message list, a status view, four topic chips with their title and horizontal scroller, and a
 * bottom bar with a text field and a send button. The static factories inflate or attach to that
 * layout; each overload without a component fills in DataBindingUtil's default component and
 * forwards to the deprecated Object-typed overload, so every path reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_chat_gpt_detail_lay. A subclass such as ActivityChatGptDetailLayBindingImpl
 * supplies the views through the protected constructor, which stores them once in final fields.
 */
package cn.callerio.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.callerio.news.R;
import cn.callerio.news.basic.widget.roundview.RoundTextView;
import cn.callerio.news.view.MultipleStatusView;

public abstract class ActivityChatGptDetailLayBinding extends ViewDataBinding {
  /**
   * The bottom bar that contains chatDetailEditText and chatDetailSendButton.
   */
  @NonNull
  public final RelativeLayout chatDetailBotton;

  @NonNull
  public final EditText chatDetailEditText;

  /**
   * A RoundTextView from the basic roundview package, like the four topic fields that follow.
   */
  @NonNull
  public final RoundTextView chatDetailSendButton;

  /**
   * The four topic views are separate numbered fields rather than a list, so code that loops over
   * them must name each one.
   */
  @NonNull
  public final RoundTextView chatDetailTopic1;

  @NonNull
  public final RoundTextView chatDetailTopic2;

  @NonNull
  public final RoundTextView chatDetailTopic3;

  @NonNull
  public final RoundTextView chatDetailTopic4;

  @NonNull
  public final HorizontalScrollView chatDetailTopicHintLay;

  @NonNull
  public final TextView chatDetailTopicTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the root view of the layout itself, not a child of it, so it is the same view the
   * binding's getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is cn.callerio.news.view.MultipleStatusView. It is a different class from the basic widget
   * MultipleStatusView used in the browse binding.
   */
  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Assigns every view as given, without null checks; _localFieldCount is passed on so
   * ViewDataBinding can size its table of observed fields.
   */
  protected ActivityChatGptDetailLayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout chatDetailBotton, EditText chatDetailEditText,
      RoundTextView chatDetailSendButton, RoundTextView chatDetailTopic1,
      RoundTextView chatDetailTopic2, RoundTextView chatDetailTopic3,
      RoundTextView chatDetailTopic4, HorizontalScrollView chatDetailTopicHintLay,
      TextView chatDetailTopicTitle, RecyclerView recyclerView, LinearLayout rootView,
      MultipleStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDetailBotton = chatDetailBotton;
    this.chatDetailEditText = chatDetailEditText;
    this.chatDetailSendButton = chatDetailSendButton;
    this.chatDetailTopic1 = chatDetailTopic1;
    this.chatDetailTopic2 = chatDetailTopic2;
    this.chatDetailTopic3 = chatDetailTopic3;
    this.chatDetailTopic4 = chatDetailTopic4;
    this.chatDetailTopicHintLay = chatDetailTopicHintLay;
    this.chatDetailTopicTitle = chatDetailTopicTitle;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityChatGptDetailLayBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns null unless DataBindingUtil.setDefaultComponent was called
    // earlier.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatGptDetailLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that carries no parent layout
    // params.
    return ViewDataBinding.<ActivityChatGptDetailLayBinding>inflateInternal(inflater, R.layout.activity_chat_gpt_detail_lay, null, false, component);
  }

  @NonNull
  public static ActivityChatGptDetailLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller pick the parent and whether the inflated root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChatGptDetailLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGptDetailLayBinding>inflateInternal(inflater, R.layout.activity_chat_gpt_detail_lay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGptDetailLayBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it builds the binding around the existing
    // views instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChatGptDetailLayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding made for this layout id is this type.
    return (ActivityChatGptDetailLayBinding)bind(component, view, R.layout.activity_chat_gpt_detail_lay);
  }
}
