/*
 * Keeps three values: the book, the current section and a failure flag. Each setter updates them
 * and calls show, which rebuilds the whole tree. show leaves at once while the fragment has no
 * view. onViewCreated calls show again, so data set before the view existed still appears. A
 * section opens when its id matches the current section's id. A content is checked when its id
 * equals the book's lastBrowseId.
 */
package com.telneria.module_training.maue.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.telneria.module_training.R
import com.telneria.module_training.entity.course.Book
import com.telneria.module_training.entity.course.Section
import com.telneria.module_training.entity.course.SectionModel
import com.telneria.module_training.entity.tree.FirstNode
import com.telneria.module_training.entity.tree.SecondNode
import com.telneria.module_training.maue.ui.adapter.CourseDetailsTreeAdapter

/**
 * The course details' "目录" page: the book's sections, each with its contents. The content that
 * plays is checked; a tap on a content goes to the details page (SecondProvider posts it).
 */
class CourseListFragment : Fragment() {

    /**
     * Callback through which the fragment has the details page load again.
     */
    interface UserRefreshListener {
        fun onRefresh()
    }

    /**
     * Created with the fragment, so it outlives a recreated view and is attached again to the new
     * RecyclerView in onViewCreated.
     */
    private val treeAdapter = CourseDetailsTreeAdapter()
    private var book: Book? = null
    private var current: Section? = null
    private var failed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.item_recyclerview_tree, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = treeAdapter
        }
        show()
    }

    /** Shows the book's sections, the given section opened and its last browsed content checked. */
    fun setUserData(book: Book?, section: Section?, listener: UserRefreshListener?) {
        this.book = book
        this.current = section
        // Data that arrives without a book counts as a failure and shows the error text.
        failed = book == null
        show()
    }

    /** Checks the chosen content and has the details page load it again. */
    fun setUserSelectedData(model: SectionModel, listener: UserRefreshListener?) {
        // Writes the choice into the book object itself, so the next show checks that content. If
        // no section has the model's sectionId, current becomes null and every section is shown
        // collapsed.
        book?.lastBrowseId = model.sectionDetailId
        current = book?.sectionList?.firstOrNull { it.id == model.sectionId }
        show()
        // Called after the tree is rebuilt, so the list already shows the new choice when the page
        // reloads.
        listener?.onRefresh()
    }

    fun setUserErrordata() {
        // The sections already shown stay in place, and the error text appears above them.
        failed = true
        show()
    }

    private fun show() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_state).apply {
            visibility = if (failed) View.VISIBLE else View.GONE
            text = getString(R.string.training_course_list_error)
        }
        val nodes = ArrayList<BaseNode>()
        book?.sectionList?.forEach { section ->
            val children = ArrayList<BaseNode>()
            section.sectionDetailList.forEach { detail ->
                children.add(SecondNode(detail, section.sectionName).apply { isChecked = detail.id == book?.lastBrowseId })
            }
            // Only the section whose id matches current's id starts opened; a null current opens
            // none.
            nodes.add(FirstNode(section, children).apply { isExpanded = section.id == current?.id })
        }
        treeAdapter.setList(nodes)
    }
}
