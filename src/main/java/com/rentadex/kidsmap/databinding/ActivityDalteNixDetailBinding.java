/*
 * Binds the views of the layout R.layout.activity_picture_book_detail into one object of typed,
 * final fields. Callers get an instance only through the static factories. Either inflate variant
 * builds the view tree and hands its root to bind. bind looks up each required child by id and
 * passes them all to the private constructor. A lookup that comes back null ends the search with a
 * NullPointerException naming that id, so a returned instance never holds a null field. The
 * instance keeps no other state, and getRoot returns the same LinearLayout that bind received.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;
import com.mikepenz.iconics.view.IconicsTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityDalteNixDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the view passed to bind, cast to
   * LinearLayout, not a child found by id, so it is a different source from llContent even though
   * both are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final NetworkContentView commentNetworkContentView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final IconicsTextView tvIconBack;

  @NonNull
  public final IconicsTextView tvIconSend;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPainter;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvQuestionFive;

  @NonNull
  public final TextView tvQuestionFour;

  @NonNull
  public final TextView tvQuestionOne;

  @NonNull
  public final TextView tvQuestionThree;

  @NonNull
  public final TextView tvQuestionTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so bind accepts any kind of view under R.id.vSpacer.
   */
  @NonNull
  public final View vSpacer;

  /**
   * Fields tvViews through tvBook come after vSpacer here, but in the constructor's parameter list
   * they sit before tvQuestionTwo, tvTitle and vSpacer. When adding or moving a view, match bind's
   * argument order to the parameters, not to this field order.
   */
  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final TextView tvMaterials;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvBook;

  /**
   * The constructor takes 30 positional views, and many share a type: two NetworkContentView, two
   * IconicsTextView, two LinearLayout counting the root, and eighteen TextView. A swapped argument
   * therefore compiles and silently binds the wrong view. etComment would also fit any TextView
   * slot, since EditText is a TextView.
   */
  private ActivityDalteNixDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clContent,
      @NonNull NetworkContentView commentNetworkContentView, @NonNull EditText etComment,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout llContent,
      @NonNull NetworkContentView networkContentView, @NonNull RecyclerView rvComments,
      @NonNull TextView tvAuthor, @NonNull TextView tvDescription,
      @NonNull IconicsTextView tvIconBack, @NonNull IconicsTextView tvIconSend,
      @NonNull TextView tvIntro, @NonNull TextView tvPainter, @NonNull TextView tvPublisher,
      @NonNull TextView tvQuestionFive, @NonNull TextView tvQuestionFour,
      @NonNull TextView tvQuestionOne, @NonNull TextView tvQuestionThree,
      @NonNull TextView tvViews, @NonNull TextView tvShares, @NonNull TextView tvMaterials,
      @NonNull TextView tvDifficulty, @NonNull TextView tvDuration, @NonNull TextView tvMethod,
      @NonNull TextView tvBook,
      @NonNull TextView tvQuestionTwo, @NonNull TextView tvTitle, @NonNull View vSpacer) {
    // Each parameter goes to the field of the same name with no null checks. The only caller,
    // bind, has already rejected every null lookup, which is what makes the @NonNull annotations
    // hold.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clContent = clContent;
    this.commentNetworkContentView = commentNetworkContentView;
    this.etComment = etComment;
    this.ivThumbnail = ivThumbnail;
    this.llContent = llContent;
    this.networkContentView = networkContentView;
    this.rvComments = rvComments;
    this.tvAuthor = tvAuthor;
    this.tvDescription = tvDescription;
    this.tvIconBack = tvIconBack;
    this.tvIconSend = tvIconSend;
    this.tvIntro = tvIntro;
    this.tvPainter = tvPainter;
    this.tvPublisher = tvPublisher;
    this.tvQuestionFive = tvQuestionFive;
    this.tvQuestionFour = tvQuestionFour;
    this.tvQuestionOne = tvQuestionOne;
    this.tvQuestionThree = tvQuestionThree;
    this.tvQuestionTwo = tvQuestionTwo;
    this.tvTitle = tvTitle;
    this.vSpacer = vSpacer;
    this.tvViews = tvViews;
    this.tvShares = tvShares;
    this.tvMaterials = tvMaterials;
    this.tvDifficulty = tvDifficulty;
    this.tvDuration = tvDuration;
    this.tvMethod = tvMethod;
    this.tvBook = tvBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from the interface's View to LinearLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityDalteNixDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is attached nowhere, so
    // the caller must add getRoot() to a window or view itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDalteNixDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs, rather than parent. parent is still passed so the root receives LayoutParams
    // generated by it.
    View root = inflater.inflate(R.layout.activity_picture_book_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and bind throws, the root remains a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDalteNixDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed. Success
    // returns from inside, so the lines after the block run only on failure. Lookups run in a
    // fixed order: if both etComment and tvBook were missing, only etComment would be named.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of the wrong class under this id throws ClassCastException here, not
      // the NullPointerException below, and the remaining lookups do not run.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clContent;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.commentNetworkContentView;
      NetworkContentView commentNetworkContentView = ViewBindings.findChildViewById(rootView, id);
      if (commentNetworkContentView == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIconBack;
      IconicsTextView tvIconBack = ViewBindings.findChildViewById(rootView, id);
      if (tvIconBack == null) {
        break missingId;
      }

      id = R.id.tvIconSend;
      IconicsTextView tvIconSend = ViewBindings.findChildViewById(rootView, id);
      if (tvIconSend == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvPainter;
      TextView tvPainter = ViewBindings.findChildViewById(rootView, id);
      if (tvPainter == null) {
        break missingId;
      }

      id = R.id.tvPublisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tvQuestionFive;
      TextView tvQuestionFive = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFive == null) {
        break missingId;
      }

      id = R.id.tvQuestionFour;
      TextView tvQuestionFour = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFour == null) {
        break missingId;
      }

      id = R.id.tvQuestionOne;
      TextView tvQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOne == null) {
        break missingId;
      }

      id = R.id.tvQuestionThree;
      TextView tvQuestionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionThree == null) {
        break missingId;
      }

      id = R.id.tvQuestionTwo;
      TextView tvQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSpacer;
      // Typed as View, this lookup fails only when the id is absent, never because of the view's
      // class.
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tvShares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      id = R.id.tvMaterials;
      TextView tvMaterials = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterials == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and only after all
      // 29 children were found.
      return new ActivityDalteNixDetailBinding((LinearLayout) rootView, appBarLayout, clContent,
          commentNetworkContentView, etComment, ivThumbnail, llContent, networkContentView,
          rvComments, tvAuthor, tvDescription, tvIconBack, tvIconSend, tvIntro, tvPainter,
          tvPublisher, tvQuestionFive, tvQuestionFour, tvQuestionOne, tvQuestionThree,
          tvViews, tvShares, tvMaterials, tvDifficulty, tvDuration, tvMethod, tvBook,
          tvQuestionTwo, tvTitle, vSpacer);
    }
    // Converts the numeric id into its full resource name for the message. If the id has no name,
    // getResourceName throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // missingId is non-null here, since getResourceName either returns a name or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
