/*
 * Bundles the input for the topic customization screen: a Create or Edit mode, each carrying an
 * optional command, a nullable topic name, a callback that takes a string, and a close command.
 */
package com.obdavex.connect.features.topic_customization.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith

public class TopicCustomizationProps(
    public val type: TopicCustomizationType,
    public val topicName: String?,
    public val topicChanged: CommandWith<String>,
    public val close: Command
) {
    public sealed class TopicCustomizationType {
        public class Create(
            public val createTopic: Command?
        ) : TopicCustomizationType()

        public class Edit(
            public val editTopic: Command?
        ) : TopicCustomizationType()
    }
}
