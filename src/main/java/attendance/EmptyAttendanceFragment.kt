/*
 * Shows an empty attendance screen; lazyLoad does no work, so only the layout appears.
 */
package attendance

import cn.dordano.base.base.LazyFragment
import com.nornelor.android.R
import com.nornelor.android.databinding.FragmentEmptyAttendanceBinding

class EmptyAttendanceFragment : LazyFragment<FragmentEmptyAttendanceBinding>(R.layout.fragment_empty_attendance) {

    override fun lazyLoad() {
    }
}
