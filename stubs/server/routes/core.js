// Test-only routes of the core area: a session for a seeded user, and a look at the store.
module.exports = api => {
  // {userId} -> retObj: a token naming a new session of that user.
  api.post('/__login', r => {
    const user = api.store.users.find(u => u.id === String(r.body.userId));
    return user ? api.ok(api.login(user.id)) : api.fail('用户不存在');
  });
  // {name} -> retObj: the store's collection of that name, as it is now.
  api.post('/__store', r => api.ok(api.store[r.body.name] === undefined ? null : api.store[r.body.name]));
};
