/*
 * Wraps a RecipeQueryResult of recipe ids and loads full recipes on demand from PerfectCommon.db.
 * Loaded recipes are kept by position in a least-recently-used map of at most 100 entries;
 * setQuery drops them, since positions refer to the old result.
 */
package com.zenvebex.perfectcommon.general;

import com.zenvebex.perfectcommon.jni.Recipe;
import com.zenvebex.perfectcommon.jni.RecipeQueryResult;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecipeQueryCache {
	private CacheClass cache;
	private RecipeQueryResult query      = null;

	public RecipeQueryCache(){
		cache = new CacheClass();
	}
	public int count(){
		return (int)(null != query ? query.count() : 0);
	}

	/**
	 * Any pos at or past count gives null, and with no query count is 0, so every pos gives null.
	 */
	public Recipe getRecipe(int pos){
		Recipe r;
		if(pos >= count()){
			r = null;
		} else {
			r = cache.get(pos);
			if(null == r){
				r = PerfectCommon.db.recipe(query.id(pos));
				cache.put(pos,r);
			}
		}
		return r;
	}

	/**
	 * Needs a query to have been set.
	 */
	public int id(int pos){
		return query.id(pos);
	}

	public void setQuery(RecipeQueryResult rqr){
		query      = rqr;
		cache.clear();
	}

	public void clearCache(){
		cache.clear();
	}

	/**
	 * Linear scan over the ids; -1 when the id is absent or no query is set.
	 */
	public int find(int id){
		if(null != query){
			for(int i = 0; i < query.count(); i++){
				if(query.id(i) == id){
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * Access order, the true constructor argument, plus removeEldestEntry make this LRU: adding
	 * the 101st entry evicts the least recently read one.
	 */
	private class CacheClass extends LinkedHashMap<Integer,Recipe>{
		private static final long serialVersionUID = 1L;
		private static final int MAX_ENTRIES = 100;
		public CacheClass(){
			super(16, .75F, true);
		}
		@Override
		protected boolean removeEldestEntry(Map.Entry<Integer, Recipe> eldest) {
			return size() > MAX_ENTRIES;
		}
	}
}
