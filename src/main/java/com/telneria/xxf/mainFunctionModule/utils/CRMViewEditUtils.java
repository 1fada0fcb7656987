/*
 * Turns raw CRM values into what the views show: text filters for edit fields, coloured spans for
 * @-mentions, replies and search hits, and coloured status labels. Each public method returns
 * early when its target view is null, and null text is treated as empty. Every status setter ends
 * in label, which sets text and colour and hides the view when the text is empty. colorOfText
 * picks the colour for statuses that arrive as free text, by the words they hold.
 */
package com.telneria.xxf.mainFunctionModule.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draredex.baselibrary.framework.views.EasyButton;
import com.telneria.xxf.R;
import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem;

import java.util.List;
import java.util.Locale;

/**
 * Shared text handling of the CRM's views: input limits of edit fields, @-mentions and search
 * words shown in colour, and the status labels (EasyButton) of leads, partners, opportunities,
 * contracts and approvals.
 */
public class CRMViewEditUtils {

    /**
     * The five colours are parsed once when the class loads and are shared by every span and label
     * below.
     */
    private static final int BLUE = Color.parseColor("#2080ED");
    private static final int GREEN = Color.parseColor("#1FB86A");
    private static final int ORANGE = Color.parseColor("#FA944A");
    private static final int RED = Color.parseColor("#F85757");
    private static final int GREY = Color.parseColor("#878E90");

    public static void setEditTextCommontFilters(EditText editText, int maxLength) {
        // Both shorter overloads pass false for the flags they lack, so only length and emoji are
        // limited.
        setEditTextCommontFilters(editText, maxLength, false, false);
    }

    public static void setEditTextCommontFilters(EditText editText, int maxLength, boolean noSpace) {
        setEditTextCommontFilters(editText, maxLength, noSpace, false);
    }

    /**
     * Limits the field to maxLength characters and keeps emoji out; noSpace also keeps out spaces,
     * noLineBreak line breaks.
     */
    public static void setEditTextCommontFilters(EditText editText, int maxLength, boolean noSpace, boolean noLineBreak) {
        if (editText == null) return;
        // The filter sees only the inserted range from start to end; dest, the text already in the
        // field, is never checked. It runs before the length filter, so dropped characters don't
        // count toward maxLength.
        InputFilter content = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Surrogate halves (characters outside the basic plane, most emoji) and
                // OTHER_SYMBOL characters are always dropped. With noSpace every whitespace except
                // '\n' goes, so a line break survives unless noLineBreak is also set. Typing "a b"
                // with noSpace yields "ab".
                boolean drop = type == Character.SURROGATE || type == Character.OTHER_SYMBOL
                        || (noSpace && Character.isWhitespace(c) && c != '\n')
                        || (noLineBreak && c == '\n');
                if (drop) changed = true;
                else kept.append(c);
            }
            // Returning null tells the framework to accept the input unchanged. A String comes
            // back only when something was removed, and it keeps no spans from source.
            return changed ? kept.toString() : null;
        };
        // setFilters replaces whatever filters the field had, so calling this again resets both
        // limits.
        editText.setFilters(new InputFilter[]{content, new InputFilter.LengthFilter(maxLength)});
    }

    public static void setInspectCommentSepListEmojiTexts(TextView textView, String content, Context context) {
        setInspectCommentSepListEmojiTexts(textView, content, context, null);
    }

    /** Shows the text with each "@name" followed by the mention separator (U+2005) in blue. */
    public static void setInspectCommentSepListEmojiTexts(TextView textView, String content, Context context,
                                                          List<CommentRemindUsersItem> remindUsers) {
        if (textView == null) return;
        String text = content == null ? "" : content;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int at = text.indexOf('@');
        while (at >= 0) {
            int end = text.indexOf('\u2005', at);
            // If no separator follows this '@', none follows any later '@' either, so the scan
            // stops.
            if (end < 0) break;
            String name = text.substring(at + 1, end);
            // A name holding a space stays plain. With a remindUsers list the name must equal one
            // of its user names; without a list any name counts.
            if (!name.contains(" ") && (remindUsers == null || mentions(remindUsers, name))) {
                builder.setSpan(new ForegroundColorSpan(BLUE), at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The next search starts at the separator, so an '@' inside a name already handled
            // does not start a new mention.
            at = text.indexOf('@', end);
        }
        textView.setText(builder);
        // In an EditText the cursor is put after the text so typing continues at the end.
        if (textView instanceof EditText) ((EditText) textView).setSelection(builder.length());
    }

    /** A reply: "回复 name：" in blue before the text when it answers someone (repliedUserName). */
    public static void setInspectCommentSepListEmojiTexts(TextView textView, String content, Context context,
                                                          List<CommentRemindUsersItem> remindUsers,
                                                          String repliedUserId, String repliedUserName) {
        // Mentions are coloured first. The prefix is then put in front of the text the view now
        // holds, and append carries those mention spans along, shifted by the prefix length.
        setInspectCommentSepListEmojiTexts(textView, content, context, remindUsers);
        if (textView == null || TextUtils.isEmpty(repliedUserName)) return;
        String prefix = "回复 " + repliedUserName + "：";
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix).append(textView.getText());
        // Offset 3 is the length of "回复 " (two characters and a space), so only the name is blue
        // and the full-width colon stays plain. For the name "Li" the span runs from 3 to 5.
        builder.setSpan(new ForegroundColorSpan(BLUE), 3, 3 + repliedUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * The name must match a user name exactly, case included, and the loop returns true on the
     * first hit.
     */
    private static boolean mentions(List<CommentRemindUsersItem> users, String name) {
        for (CommentRemindUsersItem user : users) {
            if (name.equals(user.getUserName())) return true;
        }
        return false;
    }

    /** Shows text with every occurrence of keyword (any case) in blue. */
    public static void setTextViewStringChangeColor(String text, String keyword, TextView textView) {
        if (textView == null) return;
        String value = text == null ? "" : text;
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        if (!TextUtils.isEmpty(keyword)) {
            // Both texts are lowered with Locale.ROOT, so matching ignores case whatever the
            // device locale is. The span positions found there are applied to the original text.
            String lower = value.toLowerCase(Locale.ROOT);
            String key = keyword.toLowerCase(Locale.ROOT);
            // Each search starts after the previous hit, so hits never overlap. In "abcABC" with
            // keyword "BC", the spans run from 1 to 3 and from 4 to 6.
            for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
                builder.setSpan(new ForegroundColorSpan(BLUE), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    /** Shows text with each of the searched words in red. */
    public static void setCrossSubjectDuplicateCheckResultTextViewStringChangeColor(List<String> searchList, String text, TextView textView) {
        if (textView == null) return;
        String value = text == null ? "" : text;
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        if (searchList != null) {
            for (String word : searchList) {
                if (TextUtils.isEmpty(word)) continue;
                // Here matching is case-sensitive, and each word is searched on its own, so hits
                // of different words may overlap. Empty or null words are skipped, because an
                // empty word would match at every position.
                for (int i = value.indexOf(word); i >= 0; i = value.indexOf(word, i + word.length())) {
                    builder.setSpan(new ForegroundColorSpan(RED), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(builder);
    }

    /** The first replies under a comment, "name: content" a line, then how many there are in all. */
    public static void setTextViewFollowUpRecordDetailsReplyChildComments(Context context, TextView textView, List<?> childComments, Object replyCount) {
        if (textView == null) return;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int shown = 0;
        if (childComments != null) {
            for (Object child : childComments) {
                // At most two replies are listed, however long the list is.
                if (shown == 2) break;
                // The children may be of any type. Their createdName and content are read by
                // reflection, and a missing or null field shows as an empty string.
                String name = String.valueOf(field(child, "createdName"));
                String content = String.valueOf(field(child, "content"));
                // A line break goes before every reply except the first.
                if (builder.length() > 0) builder.append('\n');
                int start = builder.length();
                builder.append(name).append("：");
                // The name and its full-width colon are blue; the content stays plain.
                builder.setSpan(new ForegroundColorSpan(BLUE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(content);
                shown++;
            }
        }
        // When replyCount is given it is shown as text, whatever its type. Otherwise the list size
        // is used, so three replies and no count give two listed lines and then 共3条回复.
        String count = replyCount == null ? String.valueOf(childComments == null ? 0 : childComments.size()) : String.valueOf(replyCount);
        // The count line is always added, even with no replies, and it then starts with a line
        // break.
        builder.append('\n').append("共").append(count).append("条回复");
        textView.setText(builder);
    }

    private static Object field(Object item, String name) {
        if (item == null) return "";
        try {
            // getDeclaredField sees only fields declared by the item's own class, not inherited
            // ones. A field missing there is treated as empty, as are a null item and a null
            // value.
            java.lang.reflect.Field f = item.getClass().getDeclaredField(name);
            // setAccessible lets private fields of the child objects be read.
            f.setAccessible(true);
            Object value = f.get(item);
            return value == null ? "" : value;
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    private static void label(TextView button, String text, int color) {
        if (button == null) return;
        button.setText(text == null ? "" : text);
        button.setTextColor(color);
        // An empty or null text hides the view (GONE) instead of leaving a blank label.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** A lead: in the pool (cluesStatus "1") grey, else its follow state in blue. */
    public static void setClueTypeEasyButtonText(EasyButton button, String cluesStatus, String followText) {
        // A followText that is empty or the literal "null" falls back to a text chosen by
        // cluesStatus. The colour depends only on cluesStatus, so status "1" with followText 跟进中
        // shows that text in grey.
        String text = !TextUtils.isEmpty(followText) && !"null".equals(followText) ? followText : ("1".equals(cluesStatus) ? "公海" : "未跟进");
        label(button, text, "1".equals(cluesStatus) ? GREY : BLUE);
    }

    /** A partner's follow state, by the codes its status change sends (pending, progressing, operateing, success, expired). */
    public static void setFollowStatusEasyButtonText(EasyButton button, String followStatus) {
        // A null status counts as empty. An unknown code is shown as it is, in blue; an empty or
        // null one reaches default, and label hides the button.
        switch (followStatus == null ? "" : followStatus) {
            case "pending": label(button, "待处理", ORANGE); break;
            case "progressing": label(button, "跟进中", BLUE); break;
            case "operateing": label(button, "促进成交", BLUE); break;
            case "success": label(button, "成交", GREEN); break;
            case "expired": label(button, "关闭", GREY); break;
            default: label(button, followStatus, BLUE);
        }
    }

    /** Statement status text from the server: its colour by the words it holds. */
    public static void setDetailsStatementStatusEasyButtonText(EasyButton button, String statusText) {
        // Both the text and its colour come from the same server string.
        label(button, statusText, colorOfText(statusText));
    }

    public static void setDetailsApprovalInformationStatusEasyButtonText(EasyButton button, String status, String statusName) {
        // The label text and its colour both come from statusName.
        label(button, statusName, colorOfText(statusName));
    }

    public static void setContractContractStatusCodeEasyButtonText(TextView button, String statusCode, String statusText) {
        // This setter takes any TextView, not only an EasyButton, and the colour again follows the
        // shown text.
        label(button, statusText, colorOfText(statusText));
    }

    /** A contract template: 1 the company's, else the user's own. */
    public static void setContractModelTemplateTypeEasyButtonText(EasyButton button, Object templateType) {
        // String.valueOf makes both the Integer 1 and the String "1" mean the company template.
        // Null or any other value gives the personal one.
        boolean company = "1".equals(String.valueOf(templateType));
        label(button, company ? "企业模板" : "个人模板", company ? BLUE : ORANGE);
    }

    private static int colorOfText(String text) {
        // The lists are checked in order and the first hit wins: 终止中 holds both 终止 and 中 and comes
        // out red. A null text gets grey, though label then hides it.
        if (text == null) return GREY;
        if (text.contains("驳回") || text.contains("拒绝") || text.contains("终止") || text.contains("失败")) return RED;
        if (text.contains("通过") || text.contains("完成") || text.contains("生效") || text.contains("赢单")) return GREEN;
        // 中 and 待 are checked last, so a text that also holds a green word, such as 完成中, is green.
        if (text.contains("中") || text.contains("待")) return ORANGE;
        // A text that matches none of the lists is blue.
        return BLUE;
    }

    /** A sales-stage row's state (businessStageStatus): 1 in progress, 2 passed, 3 to be confirmed, else not reached. */
    public static void setBusinessOpportunityStageTypeButtonText(EasyButton button, String stageStatus) {
        switch (stageStatus == null ? "" : stageStatus) {
            case "1": label(button, "进行中", BLUE); break;
            case "2": label(button, "已完成", GREEN); break;
            case "3": label(button, "待确认", ORANGE); break;
            // Null and every unlisted code show 未开始 in grey.
            default: label(button, "未开始", GREY);
        }
    }

    /** An opportunity's finish state: 1 won, 2 lost, 3 invalid, else in progress. */
    public static void setBusinessOpportunityDetailsStageTypeButtonText(EasyButton button, String finishStatus) {
        switch (finishStatus == null ? "" : finishStatus) {
            case "1": label(button, "赢单", GREEN); break;
            case "2": label(button, "输单", RED); break;
            case "3": label(button, "无效", GREY); break;
            // Null and every unlisted code show 进行中 in blue.
            default: label(button, "进行中", BLUE);
        }
    }

    /**
     * The stage number in the sales-stage list: stages passed (status "1") and the current one in
     * blue, the rest grey; the first stage has no line to its left.
     */
    public static void setBusinessOpportunityStageText(int position, int size, EasyButton stage, View leftLine, String stageStatus, String status) {
        if (stage != null) {
            // position is zero-based, so the first stage shows 1.
            stage.setText(String.valueOf(position + 1));
            // The number is blue when either stageStatus or status is "1".
            stage.setTextColor("1".equals(stageStatus) || "1".equals(status) ? BLUE : GREY);
        }
        // INVISIBLE, unlike GONE, keeps the line's space, so the first number lines up with the
        // others.
        if (leftLine != null) leftLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /** An attachment's icon by its file type. */
    public static void setEnclosureImageType(ImageView image, String fileType) {
        if (image == null) return;
        // The type is lowercased with Locale.ROOT, so "PDF" and "pdf" both match. Null becomes
        // empty and ends up grey.
        String type = fileType == null ? "" : fileType.toLowerCase(Locale.ROOT);
        int color;
        // String.matches needs the whole type to match, so "jpeg" and "jpg" pass but "jpg.bak"
        // does not. Images and spreadsheets share green.
        if (type.matches("jpe?g|png|gif|bmp|webp")) color = GREEN;
        else if (type.matches("docx?|txt")) color = BLUE;
        else if (type.matches("xlsx?|csv")) color = GREEN;
        else if (type.equals("pdf") || type.matches("pptx?")) color = RED;
        else color = GREY;
        // One drawable serves every file type; only the tint set by setColorFilter differs.
        image.setImageResource(R.drawable.crm_shape_enclosure_type);
        image.setColorFilter(color);
    }
}
