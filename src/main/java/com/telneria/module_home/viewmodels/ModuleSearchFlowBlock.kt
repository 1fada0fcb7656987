package com.telneria.module_home.viewmodels

/** One module search (the view model, keyword, module and page) that its start, catch, completion and collector read. */
class ModuleSearchFlowBlock(
    val viewModel: SearchViewModel,
    val keyword: String,
    val moduleCode: String,
    val page: Int
)
