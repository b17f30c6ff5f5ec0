/*
 * Binds a theme, content, changed mask and flags into a composable lambda that forwards them to
 * i4.x.b.
 */
package compose.runtime.internal

import kotlin.jvm.internal.Lambda

class ContentWrapperLambda(
  val theme: l3.r_2,
  val content: (x2.m_2, Int) -> Unit,
  val changed: Int,
  val flags: Int,
) : Lambda<Unit>(2), (x2.m_2, Int) -> Unit {
  override operator fun invoke(composer: x2.m_2, canCache: Int) {
    // Ignores canCache and always sets bit 0 of changed, so changed 4 becomes 5.
    val dirty = x2.r_2.I(changed or 1)
    i4.x.b(
      theme,
      content,
      composer,
      dirty,
      flags,
    )
  }
}
