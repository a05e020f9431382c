package com.hjq.toast.style

import com.hjq.toast.IToastStyle

/** Stand-in for Toaster's black toast style (`com.github.getActivity:Toaster`, not served). */
class BlackToastStyle : IToastStyle
