/*
 * Builds seven ReportDto entries once, with texts numbered 0 through 6.
 */
package beauty2

import com.hh.emo.lib.res.user.ReportDto
import com.xiaojinzi.support.ktx.n_2

object ReportReasons {
    val reasons: ArrayList<ReportDto> = (0..6).mapTo(ArrayList()) { index ->
        ReportDto(n_2.d(), "内容$index")
    }
}
