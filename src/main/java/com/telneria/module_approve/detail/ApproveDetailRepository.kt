/*
 * Empty repository that the detail view model receives through its constructor.
 */
package com.telneria.module_approve.detail

class ApproveDetailRepository {
}
