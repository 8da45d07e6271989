/*
 * Reads one list item as a nested Image object: readObject supplies a reader for that item, and
 * EventFragmentCompanionImage turns that reader into the Image.
 */
package com.obdavex.connect.fragment

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.obdavex.connect.fragment.EventFragment.Image
import kotlin.jvm.internal.Lambda

internal object EventFragmentCompanionImages : Lambda<Image>(1), Function1<ListItemReader,
    Image> {
  override fun invoke(reader: ListItemReader): Image = reader.readObject<Image> {
    EventFragmentCompanionImage.invoke(
        it)
  }
}
