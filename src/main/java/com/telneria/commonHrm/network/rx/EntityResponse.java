package com.telneria.commonHrm.network.rx;

/**
 * A parsed answer: the entity and the raw answer it came from.
 */
public class EntityResponse<T> {
    private final T entity;
    private final JsonResponse json;

    public EntityResponse(T entity, JsonResponse json) {
        this.entity = entity;
        this.json = json;
    }

    public T getEntity() {
        return entity;
    }

    public JsonResponse getJson() {
        return json;
    }
}
