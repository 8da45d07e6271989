package com.obdavex.connect.features.events_discover.ui.epoxy

import com.airbnb.epoxy.ModelCollector

/**
 * Custom holder for creating a [allowLocationHolder] in a [ModelCollector] with a lambda to apply configuration directly on the generated builder subclass of [AllowLocationHolder].
 *
 * The generated builder of the model holder is passed into the lambda this method accepts, and can be directly configured in the lambda.
 *
 * The function signature is also a dsl that makes using epoxy with kotlin quite handy. Here's an example of how this method may be used:
 *
 * <pre>{@code
 *  allowLocationHolder {
 *    id("id of the model")
 *    myAttribute("value of the attribute")
 *  }
 * </pre>
 */
fun ModelCollector.allowLocationHolder(modelInitializer: AllowLocationHolderBuilder.() -> Unit) {
  // apply runs the initializer before add, so the model is fully configured when collected. Epoxy
  // expects an id to be set inside the initializer before the model is added.
  add(AllowLocationHolder_().apply(modelInitializer))
}

/**
 * EventBigCard epoxy model.
 *
 * Custom holder for creating a [eventBigCardHolder] in a [ModelCollector] with a lambda to apply configuration directly on the generated builder subclass of [EventBigCardHolder].
 *
 * The generated builder of the model holder is passed into the lambda this method accepts, and can be directly configured in the lambda.
 *
 * The function signature is also a dsl that makes using epoxy with kotlin quite handy. Here's an example of how this method may be used:
 *
 * <pre>{@code
 *  eventBigCardHolder {
 *    id("id of the model")
 *    myAttribute("value of the attribute")
 *  }
 * </pre>
 */
fun ModelCollector.eventBigCardHolder(modelInitializer: EventBigCardHolderBuilder.() -> Unit) {
  // The same pattern as allowLocationHolder. Cards can also be built outside the DSL with
  // buildEventBigCardFrom, which returns the model without adding it.
  add(EventBigCardHolder_().apply(modelInitializer))
}

/**
 * Discover section Category Title holder.
 *
 * Custom holder for creating a [eventCategoryTitleHolder] in a [ModelCollector] with a lambda to apply configuration directly on the generated builder subclass of [EventCategoryTitleHolder].
 *
 * The generated builder of the model holder is passed into the lambda this method accepts, and can be directly configured in the lambda.
 *
 * The function signature is also a dsl that makes using epoxy with kotlin quite handy. Here's an example of how this method may be used:
 *
 * <pre>{@code
 *  eventCategoryTitleHolder {
 *    id("id of the model")
 *    myAttribute("value of the attribute")
 *  }
 * </pre>
 */
fun ModelCollector.eventCategoryTitleHolder(
  modelInitializer: EventCategoryTitleHolderBuilder.() -> Unit
) {
  // The initializer must set title, because the model declares it lateinit and reads it in bind.
  add(EventCategoryTitleHolder_().apply(modelInitializer))
}

/**
 * Section for managing when event's is type "Events I Am Invited".
 *
 * Custom holder for creating a [eventTypeSectionHolder] in a [ModelCollector] with a lambda to apply configuration directly on the generated builder subclass of [EventTypeSectionHolder].
 *
 * The generated builder of the model holder is passed into the lambda this method accepts, and can be directly configured in the lambda.
 *
 * The function signature is also a dsl that makes using epoxy with kotlin quite handy. Here's an example of how this method may be used:
 *
 * <pre>{@code
 *  eventTypeSectionHolder {
 *    id("id of the model")
 *    myAttribute("value of the attribute")
 *  }
 * </pre>
 */
fun ModelCollector.eventTypeSectionHolder(
  modelInitializer: EventTypeSectionHolderBuilder.() -> Unit
) {
  // Unset attributes keep their defaults (loading false, count 0, openSection null). A section
  // added without configuring them shows a count of 0.
  add(EventTypeSectionHolder_().apply(modelInitializer))
}
