package com.telneria.core.ui.job.fragment

import androidx.fragment.app.Fragment

/** The seeker's message tab; JobMainActivity opens the customer chat instead of showing it. */
class JobMessageFragment : Fragment()
